/*
 * Models a merchant home screen as banner, activity and category lists. Banners reuse
 * HomeBean.BannerBean, so they carry the same type and DataBean link data. The activity and
 * category entries are this file's own lighter types: an activity is only a logo, and a category
 * is an id, name, icon and param map.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;
import java.util.Map;

public class MerchantHomeBean {

    /**
     * Shares HomeBean.BannerBean, so any change to that class also changes how these banners are
     * read.
     */
    private List<HomeBean.BannerBean> banner;
    private List<ActivityBean> activity;
    private List<CategoryBean> category;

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

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    /**
     * Only logo is declared, so any other keys an activity carries are not kept.
     */
    public static class ActivityBean {

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Unlike HomeBean.CategoryBean, it has no type, show_type or resId and is not Serializable.
     */
    public static class CategoryBean {

        private String cate_id;
        private String cate_name;
        private String icon;
        private Map<String, String> param;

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

        public Map<String, String> getParam() {
            return param;
        }

        public void setParam(Map<String, String> param) {
            this.param = param;
        }
    }
}
