/*
 * Maps a goods detail response split into goods_info and store_info. GoodsInfoBean carries the
 * item itself: banner strings, price, tips, ratio and ratio_str, a goods_id, and its own list of
 * reviews. StoreInfoBean carries only the selling store's id, phone, address, rating, review count
 * and distance, with no name or banner. The two halves are read independently through their
 * getters, and either is null when it was never set.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class DomeProductDetailBean {

    /**
     * Null until set; in this response the review data lives under this object rather than under
     * store_info.
     */
    private GoodsInfoBean goods_info;
    private StoreInfoBean store_info;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    /**
     * Here is_collect belongs to the goods entry, not to the store as it does in DecorationBean.
     */
    public static class GoodsInfoBean {

        private boolean is_collect;
        private List<String> banner;
        private List<EvaluateListBean> evaluate_list;
        private String goods_id;
        private String goods_name;
        /**
         * price is kept as text, so any formatting or arithmetic must parse it first.
         */
        private String price;
        private String tips;
        /**
         * ratio and ratio_str are both strings and are stored separately; this class does not
         * derive one from the other.
         */
        private String ratio;
        private String ratio_str;

        public boolean is_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<EvaluateListBean> getEvaluate_list() {
            return evaluate_list;
        }

        public void setEvaluate_list(List<EvaluateListBean> evaluate_list) {
            this.evaluate_list = evaluate_list;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getRatio_str() {
            return ratio_str;
        }

        public void setRatio_str(String ratio_str) {
            this.ratio_str = ratio_str;
        }

        /**
         * This EvaluateListBean keeps star as a String, unlike the int in DecorationBean's review
         * type; the two types are separate and not interchangeable.
         */
        public static class EvaluateListBean {

            private String nickname;
            private String content;
            private String star;
            /**
             * add_time is a long here and reads 0 if absent.
             */
            private long add_time;
            private String logo;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public long getAdd_time() {
                return add_time;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }

    /**
     * Lighter than the store types in the other beans: it has no store_name, banner or is_collect,
     * only the fields below.
     */
    public static class StoreInfoBean {

        /**
         * store_id is a String, so comparisons against other ids should use equals.
         */
        private String store_id;
        private String telephone;
        private String address;
        private String evaluate_star;
        private String evaluate_count;
        private String distance;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEvaluate_star() {
            return evaluate_star;
        }

        public void setEvaluate_star(String evaluate_star) {
            this.evaluate_star = evaluate_star;
        }

        public String getEvaluate_count() {
            return evaluate_count;
        }

        public void setEvaluate_count(String evaluate_count) {
            this.evaluate_count = evaluate_count;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
