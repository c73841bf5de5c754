/*
 * Carries an order id and a boolean under data. data reads false when never set, so absence and an
 * explicit false look the same.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class OffLineDiscountPayBean {

    private String order_id;
    private boolean data;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
