/*
 * Holds one coupon entry from the list response that the fragment's JSON callback reads. The
 * adapter turns its fields into one row's texts, image and bar, and the fragment sends its id when
 * the coupon is claimed.
 */
package norvilia.huiding.com.shop.ui.coupon.model;

public class CouponListBean {

    /**
     * This is the value the claim request sends as coupon_id.
     */
    private String coupon_id;
    private String logo;
    private String store_name;
    /**
     * The price is kept as text and shown unchanged after the currency sign.
     */
    private String coupon_price;
    private String coupon_explain;
    /**
     * The adapter reads this as a fraction of one, so 1.0 fills the bar and shows "100.0%".
     */
    private double coupon_received;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCoupon_explain() {
        return coupon_explain;
    }

    public void setCoupon_explain(String coupon_explain) {
        this.coupon_explain = coupon_explain;
    }

    public double getCoupon_received() {
        return coupon_received;
    }

    public void setCoupon_received(double coupon_received) {
        this.coupon_received = coupon_received;
    }
}
