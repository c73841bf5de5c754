/*
 * Holds a category screen's data as a list of name-and-icon entries plus a list of advert entries;
 * the accessors only store and return the list references.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class HomeCateBean {

    private List<CateListBean> cate_list;
    private List<AdvertListBean> advert_list;

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<CateListBean> cate_list) {
        this.cate_list = cate_list;
    }

    public List<AdvertListBean> getAdvert_list() {
        return advert_list;
    }

    public void setAdvert_list(List<AdvertListBean> advert_list) {
        this.advert_list = advert_list;
    }

    public static class CateListBean {

        private String cate_name;
        private String icon;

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
    }

    /**
     * Declares no fields. When a field-based mapper such as Gson fills it, each advert object
     * becomes an empty instance and only the number of entries survives.
     */
    public static class AdvertListBean {
    }
}
