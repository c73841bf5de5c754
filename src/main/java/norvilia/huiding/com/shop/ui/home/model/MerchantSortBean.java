/*
 * Holds the options for sorting and filtering a merchant list: distance, price and screen choices
 * as text/value pairs, plus a category list of ids and names. The three pair types have identical
 * fields but are separate classes, so code written for one kind of option needs its own overload
 * or a copy to handle another.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

public class MerchantSortBean {

    private List<DistanceBean> distance;
    private List<PriceBean> price;
    private List<ScreenBean> screen;
    /**
     * Independent of HomeCateBean.CateListBean, which has a name and icon but no id.
     */
    private List<CateListBean> cate_list;

    public List<DistanceBean> getDistance() {
        return distance;
    }

    public void setDistance(List<DistanceBean> distance) {
        this.distance = distance;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public List<ScreenBean> getScreen() {
        return screen;
    }

    public void setScreen(List<ScreenBean> screen) {
        this.screen = screen;
    }

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<CateListBean> cate_list) {
        this.cate_list = cate_list;
    }

    /**
     * One distance option as a text/value pair; both are strings, and either is null if absent.
     */
    public static class DistanceBean {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The same shape as DistanceBean, declared as its own type.
     */
    public static class PriceBean {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The same text/value shape again, with screen options as their own type.
     */
    public static class ScreenBean {

        private String text;
        private String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * cate_id is a string here, unlike the int cate_id of HomeGoodsCate.CategoryBean, so "5" and 5
     * cannot be compared without conversion.
     */
    public static class CateListBean {

        private String cate_id;
        private String cate_name;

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
    }
}
