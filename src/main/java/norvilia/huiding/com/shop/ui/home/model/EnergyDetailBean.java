/*
 * Holds one energy-zone detail response whose text fields use TipsBean, which keeps both the label
 * text and the value. Besides title, mobile, address, price, type, user_logo and nickname, six
 * numbered slots, tips1 to tips6, hold further label/value pairs. images and main_images are list
 * wrappers, while distance and is_collect are bare fields.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 新能源专区详情 (api/info/detail.html for an item of type "energy"). Each shown field but distance
 * comes as {"text": label, "value": value}.
 */
public class EnergyDetailBean {

    /**
     * TipsBean exposes getText as well as getValue, unlike the value-only TextBean of the car
     * beans.
     */
    private TipsBean title;
    private TipsBean mobile;
    private TipsBean address;
    /**
     * price is a wrapped String, so reading it takes getPrice().getValue() plus a parse for any
     * arithmetic.
     */
    private TipsBean price;
    private String distance;
    private TipsBean type;
    /**
     * Even the logo arrives as a TipsBean, so its string comes from getValue().
     */
    private TipsBean user_logo;
    private TipsBean nickname;
    private boolean is_collect;
    /**
     * The six tips fields are independent; any of them is null when not set, so each needs its own
     * null check.
     */
    private TipsBean tips1;
    private TipsBean tips2;
    private TipsBean tips3;
    private TipsBean tips4;
    private TipsBean tips5;
    private TipsBean tips6;
    private ImagesBean images;
    private ImagesBean main_images;

    public TipsBean getTitle() {
        return title;
    }

    public void setTitle(TipsBean title) {
        this.title = title;
    }

    public TipsBean getMobile() {
        return mobile;
    }

    public void setMobile(TipsBean mobile) {
        this.mobile = mobile;
    }

    public TipsBean getAddress() {
        return address;
    }

    public void setAddress(TipsBean address) {
        this.address = address;
    }

    public TipsBean getPrice() {
        return price;
    }

    public void setPrice(TipsBean price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public TipsBean getType() {
        return type;
    }

    public void setType(TipsBean type) {
        this.type = type;
    }

    public TipsBean getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(TipsBean user_logo) {
        this.user_logo = user_logo;
    }

    public TipsBean getNickname() {
        return nickname;
    }

    public void setNickname(TipsBean nickname) {
        this.nickname = nickname;
    }

    /**
     * The getter is named isIs_collect here but is_collect() in the other detail beans, so shared
     * code cannot call one name on both.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public TipsBean getTips1() {
        return tips1;
    }

    public void setTips1(TipsBean tips1) {
        this.tips1 = tips1;
    }

    public TipsBean getTips2() {
        return tips2;
    }

    public void setTips2(TipsBean tips2) {
        this.tips2 = tips2;
    }

    public TipsBean getTips3() {
        return tips3;
    }

    public void setTips3(TipsBean tips3) {
        this.tips3 = tips3;
    }

    public TipsBean getTips4() {
        return tips4;
    }

    public void setTips4(TipsBean tips4) {
        this.tips4 = tips4;
    }

    public TipsBean getTips5() {
        return tips5;
    }

    public void setTips5(TipsBean tips5) {
        this.tips5 = tips5;
    }

    public TipsBean getTips6() {
        return tips6;
    }

    public void setTips6(TipsBean tips6) {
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
     * Shared by every wrapped text field of this class; text and value are both Strings and both
     * null when unset.
     */
    public static class TipsBean {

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
     * Same shape as the car beans' ImagesBean, but a distinct type.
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
}
