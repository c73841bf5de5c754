/*
 * Plain data holder for one coupon: eight String fields, each with a getter and setter that store
 * and return the value unchanged, with no checks, defaults or conversion.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class CouponBean {

    private String title;
    /**
     * Held as a String, not a boolean, so any test of this flag is done by the caller on the raw
     * text.
     */
    private String can_use;
    private String reason;
    private String coupon_id;
    /**
     * Also text rather than a boolean; callers must compare the string themselves.
     */
    private String is_expire;
    /**
     * The amount stays a String, so parsing it to a number, and handling null or malformed text,
     * is left to the caller.
     */
    private String money;
    private String cate_name;
    private String use_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCan_use() {
        return can_use;
    }

    public void setCan_use(String can_use) {
        this.can_use = can_use;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
