/*
 * Carries an order id together with one string payload under data; both stay null until set.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class OffLineAliPayBean {

    private String order_id;
    private String data;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
