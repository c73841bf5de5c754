/*
 * Parses a JSON string through Gson into a store id and a coupon id.
 */
package norvilia.huiding.com.shop.ui.home.model;

import com.google.gson.Gson;

public class HomeQrResultBean {

    private String store_id;
    private String coupon_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    /**
     * Gson writes fields directly, so coupon_id is filled even though it has no setter. Null input
     * returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static HomeQrResultBean parseJson(String json) {
        return new Gson().fromJson(json, HomeQrResultBean.class);
    }
}
