/*
 * Maps one car sale detail into holders: TextBean pairs for most fields, TimeBean for pushTime and
 * tips5, ImagesBean lists for images and main_images, a bare distance string and the is_collect
 * flag. The class only stores data, and each getter hands back the reference that was set, so
 * editing a returned list changes this bean. Missing objects are null, and is_collect then reads
 * false.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 汽车销售详情 (api/info/detail.html for an item of type "car"). Each shown field but distance comes
 * as {"text": label, "value": value}; pushTime and tips5 are in seconds.
 */
public class SaleCarDetail {

    private TextBean title;
    private TextBean mobile;
    private TextBean address;
    private TextBean price;
    private String distance;
    /**
     * user_logo is a TextBean, so the logo string sits in getValue() beside its label rather than
     * as a plain string.
     */
    private TextBean user_logo;
    private TextBean nickname;
    /**
     * pushTime is camel-case while the other names use underscores; if this class is filled by
     * field name, the response key must match it exactly or the holder stays null.
     */
    private TimeBean pushTime;
    private TextBean history;
    private TextBean cart_conditions;
    private TextBean cart_config;
    private boolean is_collect;
    /**
     * tips1 to tips4 and tips6 are TextBean, but tips5 is a TimeBean, so reading tips5 gives a
     * label and a long number, not a string.
     */
    private TextBean tips1;
    private TextBean tips2;
    private TextBean tips3;
    private TextBean tips4;
    private TimeBean tips5;
    private TextBean tips6;
    /**
     * images and main_images share ImagesBean but are separate holders; filling one never fills
     * the other.
     */
    private ImagesBean images;
    private ImagesBean main_images;

    public TextBean getTitle() {
        return title;
    }

    public void setTitle(TextBean title) {
        this.title = title;
    }

    public TextBean getMobile() {
        return mobile;
    }

    public void setMobile(TextBean mobile) {
        this.mobile = mobile;
    }

    public TextBean getAddress() {
        return address;
    }

    public void setAddress(TextBean address) {
        this.address = address;
    }

    public TextBean getPrice() {
        return price;
    }

    public void setPrice(TextBean price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public TextBean getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(TextBean user_logo) {
        this.user_logo = user_logo;
    }

    public TextBean getNickname() {
        return nickname;
    }

    public void setNickname(TextBean nickname) {
        this.nickname = nickname;
    }

    public TimeBean getPushTime() {
        return pushTime;
    }

    public void setPushTime(TimeBean pushTime) {
        this.pushTime = pushTime;
    }

    public TextBean getHistory() {
        return history;
    }

    public void setHistory(TextBean history) {
        this.history = history;
    }

    public TextBean getCart_conditions() {
        return cart_conditions;
    }

    public void setCart_conditions(TextBean cart_conditions) {
        this.cart_conditions = cart_conditions;
    }

    public TextBean getCart_config() {
        return cart_config;
    }

    public void setCart_config(TextBean cart_config) {
        this.cart_config = cart_config;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public TextBean getTips1() {
        return tips1;
    }

    public void setTips1(TextBean tips1) {
        this.tips1 = tips1;
    }

    public TextBean getTips2() {
        return tips2;
    }

    public void setTips2(TextBean tips2) {
        this.tips2 = tips2;
    }

    public TextBean getTips3() {
        return tips3;
    }

    public void setTips3(TextBean tips3) {
        this.tips3 = tips3;
    }

    public TextBean getTips4() {
        return tips4;
    }

    public void setTips4(TextBean tips4) {
        this.tips4 = tips4;
    }

    public TimeBean getTips5() {
        return tips5;
    }

    public void setTips5(TimeBean tips5) {
        this.tips5 = tips5;
    }

    public TextBean getTips6() {
        return tips6;
    }

    public void setTips6(TextBean tips6) {
        this.tips6 = tips6;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public ImagesBean getMain_images() {
        return main_images;
    }

    public void setMain_images(ImagesBean main_images) {
        this.main_images = main_images;
    }

    /**
     * TextBean keeps both label and value as strings, and either may be null on its own.
     */
    public static class TextBean {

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
     * ImagesBean has no label field, only the list of strings; a list that was never set is null,
     * not empty.
     */
    public static class ImagesBean {

        private List<String> value;

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * This TimeBean keeps a text label as well as the long value, unlike the time holders in
     * RealtorDetailBean and MissingDetailBean. value is 0 if only the label was set. Multiplying
     * by 1000 turns seconds into milliseconds, so 120 becomes 120000.
     */
    public static class TimeBean {

        private String text;
        private long value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }
}
