/*
 * Read-only housing listing with int column_id and item_id, then column name, title, floor, house
 * type, rent, address and images as strings, and an int add_time.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishHouseBean {

    private int column_id;
    private int item_id;
    private String column_name;
    private String title;
    private String floor;
    private String house_type;
    /**
     * rent is a String, so any sort or sum by rent must parse it first.
     */
    private String rent;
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

    public String getTitle() {
        return title;
    }

    public String getFloor() {
        return floor;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getRent() {
        return rent;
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
