/*
 * Read-only listing whose column_id and item_id are Strings, as in the car service record,
 * alongside column name, goods name, price, mobile and images.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishUsedBean {

    private String column_id;
    private String item_id;
    private String column_name;
    private String goods_name;
    /**
     * price stays text, so parse it before any arithmetic.
     */
    private String price;
    private String mobile;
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

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImages() {
        return images;
    }
}
