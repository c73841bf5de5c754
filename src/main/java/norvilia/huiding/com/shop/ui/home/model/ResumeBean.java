/*
 * Holds one resume summary as five strings: an id, job, real_name, age and education. Age is text,
 * so parse it before any numeric comparison; every field is null until set.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class ResumeBean {

    private String id;
    private String job;
    private String real_name;
    private String age;
    private String education;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
