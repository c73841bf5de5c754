/*
 * Read-only car service listing. Unlike the carpool and house records, column_id and item_id here
 * are Strings, so code comparing them with int ids must convert first.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishCarServiceBean {

    private String column_id;
    private String item_id;
    private String column_name;
    private String title;
    private String area;
    private String area_distance;
    private String images;

    public String getColumn_id() {
        return column_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getArea_distance() {
        return area_distance;
    }

    public String getImages() {
        return images;
    }
}
