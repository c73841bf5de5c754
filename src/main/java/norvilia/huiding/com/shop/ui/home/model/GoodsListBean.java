/*
 * Holds one service listing (id, name, description, image reference and price) as plain strings,
 * each with a getter and setter. There is no logic, so a value absent from the source stays null
 * and is returned unchanged.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class GoodsListBean {

    private String service_id;
    private String service_name;
    private String service_desc;
    private String service_images;
    /**
     * Price is kept as text, so any arithmetic or numeric sorting needs the caller to parse it
     * first.
     */
    private String price;

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getService_images() {
        return service_images;
    }

    public void setService_images(String service_images) {
        this.service_images = service_images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
