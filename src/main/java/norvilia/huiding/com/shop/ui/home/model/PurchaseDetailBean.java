/*
 * Maps the purchase detail field by field into TextBean holders that keep both text and value, so
 * a label can be shown beside each value. Nothing is derived or checked, and missing fields stay
 * null.
 */
package norvilia.huiding.com.shop.ui.home.model;

/**
 * 购车详情 (api/info/detail.html for an item of type "purchase"). Each shown field but distance comes
 * as {"text": label, "value": value}.
 */
public class PurchaseDetailBean {

    private TextBean title;
    private TextBean price;
    private TextBean address;
    private TextBean mobile;
    /**
     * distance has no label holder, so getDistance() returns the raw string, or null.
     */
    private String distance;
    private TextBean user_name;
    private TextBean want_buy;
    /**
     * is_collect reads false when never set, which looks the same as an explicit false; its getter
     * is named is_collect().
     */
    private boolean is_collect;

    public TextBean getTitle() {
        return title;
    }

    public void setTitle(TextBean title) {
        this.title = title;
    }

    public TextBean getPrice() {
        return price;
    }

    public void setPrice(TextBean price) {
        this.price = price;
    }

    public TextBean getAddress() {
        return address;
    }

    public void setAddress(TextBean address) {
        this.address = address;
    }

    public TextBean getMobile() {
        return mobile;
    }

    public void setMobile(TextBean mobile) {
        this.mobile = mobile;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public TextBean getUser_name() {
        return user_name;
    }

    public void setUser_name(TextBean user_name) {
        this.user_name = user_name;
    }

    public TextBean getWant_buy() {
        return want_buy;
    }

    public void setWant_buy(TextBean want_buy) {
        this.want_buy = want_buy;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * This TextBean is its own nested type, separate from the same-named classes in the other
     * detail beans, so an instance cannot be passed where one of those is expected.
     */
    public static class TextBean {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
