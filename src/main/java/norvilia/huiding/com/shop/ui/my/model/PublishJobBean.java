/*
 * Read-only job posting with int column_id and item_id, strings for column name, post, salary,
 * address and images, and an int add_time that reads 0 when unfilled.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishJobBean {

    private int column_id;
    private int item_id;
    private String column_name;
    private String post;
    /**
     * salary is a String, so compare or sort by it only after parsing.
     */
    private String salary;
    private String address;
    private String images;
    private int add_time;

    public int getColumn_id() {
        return column_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getPost() {
        return post;
    }

    public String getSalary() {
        return salary;
    }

    public String getAddress() {
        return address;
    }

    public String getImages() {
        return images;
    }

    public int getAdd_time() {
        return add_time;
    }
}
