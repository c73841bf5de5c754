/*
 * Carries an order id and, under data, a WXPayUtils.WXPayBuilder object rather than a string. Both
 * stay null until set.
 */
package norvilia.huiding.com.shop.ui.home.model;

import norvilia.huiding.com.shop.wxapi.utils.WXPayUtils;

public class OffLineWeChatPayBean {

    private String order_id;
    private WXPayUtils.WXPayBuilder data;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public WXPayUtils.WXPayBuilder getData() {
        return data;
    }

    public void setData(WXPayUtils.WXPayBuilder data) {
        this.data = data;
    }
}
