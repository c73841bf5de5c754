/*
 * Maps a used-car detail into TextBean pairs, two ImagesBean holders, a bare distance string and a
 * boolean collect flag. It does nothing beyond storage: getters return the stored references,
 * missing objects are null and is_collect reads false. Among the detail beans here, only this one
 * has an ImagesBean that also carries a text label, and its flag getter is named isIs_collect().
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 二手车详情 (api/info/detail.html for an item of type "used"). Each shown field comes as a label
 * ("text") and its value.
 */
public class SecondDetailBean {

    private TextBean title;
    private TextBean price;
    private TextBean mobile;
    private TextBean address;
    private TextBean descriptions;
    private TextBean nickname;
    /**
     * user_logo comes as a TextBean like the other fields, so the logo string is in getValue().
     */
    private TextBean user_logo;
    /**
     * tips1 to tips4 are four independent TextBean slots, and nothing here checks that any of them
     * is present.
     */
    private TextBean tips1;
    private TextBean tips2;
    private TextBean tips3;
    private TextBean tips4;
    private ImagesBean images;
    /**
     * images and main_images are separate holders of the same type, so main_images may be null
     * even when images is filled.
     */
    private ImagesBean main_images;
    /**
     * distance is a plain string with no label, unlike every other field except is_collect.
     */
    private String distance;
    private boolean is_collect;

    public TextBean getTitle() {
        return title;
    }

    public void setTitle(TextBean title) {
        this.title = title;
    }

    public TextBean getPrice() {
        return price;
    }

    public void setPrice(TextBean price) {
        this.price = price;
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

    public TextBean getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(TextBean descriptions) {
        this.descriptions = descriptions;
    }

    public TextBean getNickname() {
        return nickname;
    }

    public void setNickname(TextBean nickname) {
        this.nickname = nickname;
    }

    public TextBean getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(TextBean user_logo) {
        this.user_logo = user_logo;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Reads false when the flag was never set, so absence and an explicit false cannot be told
     * apart.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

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
     * This ImagesBean carries a text label alongside the list, so a caption and the picture
     * strings come from one holder; a null list and an empty list are different cases.
     */
    public static class ImagesBean {
        private String text;
        private List<String> value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
