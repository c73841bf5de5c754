/*
 * Groups three lists for a service page: categories, banners and activities, each null until set.
 * Categories carry an id, a name, an icon and a show_type string, and activities carry one images
 * string. Banners reuse HomeBean.BannerBean, so a change to that nested type also changes this
 * list.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class PublishServiceBean {

    private List<CategoryBean> category;
    private List<HomeBean.BannerBean> banner;
    private List<ActivityBean> activity;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<HomeBean.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBean.BannerBean> banner) {
        this.banner = banner;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public static class CategoryBean {

        private String cate_id;
        private String cate_name;
        private String icon;
        /**
         * show_type is a string, so any branch on it compares text and must handle null before
         * equals is called on it.
         */
        private String show_type;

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

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
    }

    /**
     * ActivityBean holds only an images string, with no id or title that could tell two entries
     * apart.
     */
    public static class ActivityBean {

        private String images;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
