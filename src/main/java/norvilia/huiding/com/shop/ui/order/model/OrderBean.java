/*
 * Read-only order made of three parts: a StoreInfoBean with the store name, an OrderInfoBean with
 * ids, amount and status, and a list of GoodsListBean lines. Any part may be null when not filled,
 * so callers must check before chaining getters.
 */
package norvilia.huiding.com.shop.ui.order.model;

import java.util.List;

public class OrderBean {

    private StoreInfoBean store_info;
    private OrderInfoBean order_info;
    private List<GoodsListBean> goods_list;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class StoreInfoBean {

        private String store_name;

        public String getStore_name() {
            return store_name;
        }
    }

    public static class OrderInfoBean {

        private String order_id;
        private String order_sn;
        private String order_amount;
        /**
         * status is an int, so an unfilled value reads 0, while order_id, order_sn and
         * order_amount are strings.
         */
        private int status;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class GoodsListBean {

        private String goods_name;
        private String goods_images;
        private String spec;
        private String price;
        /**
         * quantity is a String here, unlike the int quantities in the cart and checkout records,
         * so it must be parsed before any arithmetic.
         */
        private String quantity;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_images() {
            return goods_images;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
