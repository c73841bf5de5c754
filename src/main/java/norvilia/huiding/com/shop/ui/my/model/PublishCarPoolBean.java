/*
 * Read-only carpool listing with int column_id and item_id, plus route endpoints, model, quantity
 * and images as strings, and an int start_time.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishCarPoolBean {

    private int column_id;
    private int item_id;
    private String start_address;
    private String end_address;
    private String model;
    private String quantity;
    private String images;
    /**
     * start_time is an int, so an unfilled value reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int start_time;

    public int getColumn_id() {
        return column_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getModel() {
        return model;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getImages() {
        return images;
    }

    public int getStart_time() {
        return start_time;
    }
}
