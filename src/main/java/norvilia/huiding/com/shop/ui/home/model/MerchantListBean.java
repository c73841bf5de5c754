/*
 * Holds one merchant row: identity, display, metric and contact fields, all strings, plus a string
 * map of extra parameters. The accessors only store and return references, so absent values stay
 * null.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.Map;

public class MerchantListBean {

    private String store_id;
    private String store_name;
    private String show_type;
    /**
     * price, ratio, distance, popularity and star are all text. Sorting them as strings is
     * lexical, so "10" sorts before "9"; parse them to numbers before ordering.
     */
    private String price;
    private String ratio;
    private String distance;
    private String popularity;
    private String star;
    private String desc;
    private String logo;
    private String telphone;
    /**
     * Held as given; the bean neither copies nor validates the map.
     */
    private Map<String, String> param;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }
}
