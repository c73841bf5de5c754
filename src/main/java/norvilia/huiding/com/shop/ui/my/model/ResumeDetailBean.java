/*
 * Read-only resume detail of eleven strings, from images and job to self_evaluation. No field is
 * numeric, so salary and working_time are handled as text. With no setters, each stays null unless
 * filled without these methods, so views must guard against null.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class ResumeDetailBean {

    private String images;
    private String job;
    private String real_name;
    private String salary;
    private String gender;
    private String major;
    private String working_time;
    private String contacts;
    private String school;
    private String work_experience;
    private String self_evaluation;

    public String getImages() {
        return images;
    }

    public String getJob() {
        return job;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSalary() {
        return salary;
    }

    public String getGender() {
        return gender;
    }

    public String getMajor() {
        return major;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getContacts() {
        return contacts;
    }

    public String getSchool() {
        return school;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public String getSelf_evaluation() {
        return self_evaluation;
    }
}
