/*
 * Read-only record with int item_id and resume_id, strings for job, real name, age, education and
 * images, and an int add_time. It has no column_id, unlike the other publish records.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishModuleBean {

    private int item_id;
    private int resume_id;
    private String job;
    private String real_name;
    /**
     * age is a String, so numeric checks on it must parse it first.
     */
    private String age;
    private String education;
    private String images;
    private int add_time;

    public int getItem_id() {
        return item_id;
    }

    public int getResume_id() {
        return resume_id;
    }

    public String getJob() {
        return job;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getImages() {
        return images;
    }

    public int getAdd_time() {
        return add_time;
    }
}
