/*
 * Holds an order number and an amount, both as strings, so the amount must be parsed before any
 * arithmetic.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class OrderBean {

    private String order_sn;
    private String amount;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
