/*
 * Read-only record with int column_id and item_id, strings for column name, title, description,
 * area and images, and an int add_time.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishMissingBean {

    private int column_id;
    private int item_id;
    private String column_name;
    private String title;
    private String description;
    private String area;
    private String images;
    /**
     * add_time is an int, so it reads 0 rather than null and callers cannot detect a missing time
     * with a null check.
     */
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

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getArea() {
        return area;
    }

    public String getImages() {
        return images;
    }

    public int getAdd_time() {
        return add_time;
    }
}
