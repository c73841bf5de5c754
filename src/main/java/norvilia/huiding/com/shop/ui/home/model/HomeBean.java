/*
 * Models the home-screen payload as three lists: banner entries, category entries grouped into
 * nested lists, and activity entries. BannerBean pairs an image and a type string with a DataBean
 * of link ids and a string map. CategoryBean carries its own type, show_type and param map.
 * Nothing is computed: each accessor returns or replaces the stored reference, so lists and maps
 * are shared with the caller, not copied, and a key absent from the source leaves its field null.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeBean {

    private List<BannerBean> banner;
    /**
     * Two levels deep: an outer list of groups, each a concrete ArrayList of CategoryBean.
     * Flattening it means walking both levels; for example, [[a, b], [c]] yields a, b, c.
     */
    private List<ArrayList<CategoryBean>> category;
    private List<ActivityBean> activity;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<ArrayList<CategoryBean>> getCategory() {
        return category;
    }

    public void setCategory(List<ArrayList<CategoryBean>> category) {
        this.category = category;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * One banner entry made of an image reference, a type string and a DataBean. Nothing here ties
     * a type value to which DataBean ids are filled, so readers must null-check each id they use.
     */
    public static class BannerBean {

        private String images;
        private String type;
        private DataBean data;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Link parameters for a banner: five separate id strings, a show_type and a free-form
         * param map. Each is an independent reference, so any of them can be null on its own.
         */
        public static class DataBean {

            private String cate_id;
            private String column_id;
            private String item_id;
            private String goods_id;
            private String store_id;
            private String show_type;
            /**
             * String-to-string extra parameters, held as received; the bean neither validates keys
             * nor copies the map.
             */
            private Map<String, String> param;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public void setColumn_id(String column_id) {
                this.column_id = column_id;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getShow_type() {
                return show_type;
            }

            public void setShow_type(String show_type) {
                this.show_type = show_type;
            }

            public Map<String, String> getParam() {
                return param;
            }

            public void setParam(Map<String, String> param) {
                this.param = param;
            }
        }
    }

    /**
     * It implements Serializable, so every field must be serializable at runtime. In particular,
     * whatever Map instance is assigned to param must itself be serializable, or Java
     * serialization of the entry fails.
     */
    public static class CategoryBean implements Serializable {

        private String cate_id;
        private String cate_name;
        private String icon;
        private String type;
        private String show_type;
        private Map<String, String> param;
        // Local only: the icon of the news entry that HomeCateFragment adds.
        private int resId;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public Map<String, String> getParam() {
            return param;
        }

        public void setParam(Map<String, String> param) {
            this.param = param;
        }

        /**
         * As an int field it defaults to 0, which is never a valid Android resource id, so 0 means
         * no local icon was assigned.
         */
        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    /**
     * One activity entry: a goods id, an associated id, two counts, a price and a default image,
     * all kept as strings. Counts such as each_count must therefore be parsed before any
     * comparison or arithmetic.
     */
    public static class ActivityBean {

        private String goods_id;
        private String goods_ass_id;
        private String each_count;
        private String ass_count;
        private String ass_price;
        private String default_images;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_ass_id() {
            return goods_ass_id;
        }

        public void setGoods_ass_id(String goods_ass_id) {
            this.goods_ass_id = goods_ass_id;
        }

        public String getEach_count() {
            return each_count;
        }

        public void setEach_count(String each_count) {
            this.each_count = each_count;
        }

        public String getAss_count() {
            return ass_count;
        }

        public void setAss_count(String ass_count) {
            this.ass_count = ass_count;
        }

        public String getAss_price() {
            return ass_price;
        }

        public void setAss_price(String ass_price) {
            this.ass_price = ass_price;
        }

        public String getDefault_images() {
            return default_images;
        }

        public void setDefault_images(String default_images) {
            this.default_images = default_images;
        }
    }
}
