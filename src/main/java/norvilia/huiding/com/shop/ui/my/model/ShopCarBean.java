/*
 * Holds one store's cart group: a Store_info header and its goods lines. Server fields are
 * read-only, while the tick flags on the store and on each line, plus a line's quantity, have
 * setters so they can change in place. Nothing in the class ties Store_info.check to the lines'
 * choose flags, so code that ticks a store must set each line itself, and the other way round.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.util.List;

public class ShopCarBean {

    private Store_info store_info;
    private List<CartgoodsBean> goods_list;

    public Store_info getStore_info() {
        return store_info;
    }

    public List<CartgoodsBean> getGoods_list() {
        return goods_list;
    }

    public static class Store_info {

        private String store_name;
        /**
         * Whether the whole store is ticked in the cart; kept on the device only.
         */
        private boolean check;

        public String getStore_name() {
            return store_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class CartgoodsBean {

        private int cart_id;
        private int goods_id;
        private String goods_name;
        private String goods_images;
        private String spec_key;
        private String spec_value;
        /**
         * price is a double here, unlike the String prices of the order records. A line total is
         * price times quantity; for example 9.9 * 3 gives 29.700000000000003 because of binary
         * rounding.
         */
        private double price;
        private int quantity;
        /**
         * Whether this line is ticked in the cart; kept on the device only.
         */
        private boolean choose;

        public int getCart_id() {
            return cart_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_images() {
            return goods_images;
        }

        public String getSpec_key() {
            return spec_key;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Stores the value as given, with no lower or upper bound applied here.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
