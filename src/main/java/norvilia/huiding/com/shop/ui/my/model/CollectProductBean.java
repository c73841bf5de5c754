/*
 * One collected product. Every field, including the price and the sale count, is a String, and
 * with no setters or constructor arguments the fields receive values only by reflection.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class CollectProductBean {

    private String type;
    private String goods_id;
    private String store_id;
    private String goods_name;
    private String goods_images;
    private String price;
    private String sale;

    public String getType() {
        return type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_images() {
        return goods_images;
    }

    public String getPrice() {
        return price;
    }

    public String getSale() {
        return sale;
    }
}
