/*
 * One collected store with its type, show_type, id, name, logo, price, distance and ratio, all
 * held as Strings. There are no setters, so values arrive only by reflection, and price or
 * distance must be parsed before any arithmetic.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class CollectStoreBean {

    private String type;
    private String show_type;
    private String store_id;
    private String store_name;
    private String logo;
    private String price;
    private String distance;
    private String ratio;

    public String getType() {
        return type;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getDistance() {
        return distance;
    }

    public String getRatio() {
        return ratio;
    }
}
