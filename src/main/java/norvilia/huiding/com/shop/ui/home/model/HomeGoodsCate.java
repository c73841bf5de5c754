/*
 * Holds a goods-category screen's data: banner entries carrying only an image reference, and
 * category entries pairing a numeric id with a name. The nested BannerBean and CategoryBean are
 * separate types from HomeBean's classes of the same names, so the two cannot be passed for each
 * other.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class HomeGoodsCate {

    private List<BannerBean> banner;
    private List<CategoryBean> category;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public static class BannerBean {

        private String images;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }

    public static class CategoryBean {

        /**
         * Unlike the string cate_id in HomeBean, this id is an int, so an absent value reads as 0
         * rather than null.
         */
        private int cate_id;
        private String cate_name;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
