/*
 * Nests three levels: a list of DataBean groups, each with a list of GoodsListBean lines, and one
 * StatisticsBean summary. Every class implements Serializable, so passing one OrderOnlineBean
 * carries the whole tree, provided the List objects filled in are serializable too. No field has a
 * setter.
 */
package norvilia.huiding.com.shop.ui.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * The goods to be ordered, grouped by store, and their totals. Passed on to the confirm and pay
 * screens.
 */
public class OrderOnlineBean implements Serializable {

    private List<DataBean> data;
    private StatisticsBean statistics;

    public List<DataBean> getData() {
        return data;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public static class DataBean implements Serializable {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean implements Serializable {

            /**
             * cart_id and goods_id are ints, but goods_ass_id is a String, so callers must not
             * assume all ids share one type.
             */
            private int cart_id;
            private int goods_id;
            private String goods_ass_id;
            private String goods_name;
            private String goods_images;
            private String spec_key;
            private String spec_value;
            /**
             * price is a String while quantity is an int, so a line total needs price parsed
             * first; for example "12.50" parsed and times 2 gives 25.00.
             */
            private String price;
            private int quantity;

            public int getCart_id() {
                return cart_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_ass_id() {
                return goods_ass_id;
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

            public String getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }

    public static class StatisticsBean implements Serializable {

        private int quantity;
        /**
         * amount is kept as a String next to an int quantity, and nothing here checks it against
         * the sum of the lines.
         */
        private String amount;

        public int getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }
    }
}
