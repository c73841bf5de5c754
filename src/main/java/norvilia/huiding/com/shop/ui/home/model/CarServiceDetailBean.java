/*
 * Carries one car service detail response. Title, mobile, address and descriptions are TextBean
 * wrappers read via getValue, main_images and images are list wrappers of the same ImagesBean
 * type, distance is a bare String and is_collect is a bare boolean.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 车辆服务详情 (api/info/detail.html for an item of type "car_service"). Each shown field but
 * distance comes as {"text": label, "value": value}.
 */
public class CarServiceDetailBean {

    private TextBean title;
    private TextBean mobile;
    private TextBean address;
    /**
     * Unlike its neighbours, distance is read directly with getDistance(), with no getValue step.
     */
    private String distance;
    private TextBean descriptions;
    private boolean is_collect;
    /**
     * main_images and images share ImagesBean, so code reading either one goes through getValue()
     * and must allow for a null list.
     */
    private ImagesBean main_images;
    private ImagesBean images;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public TextBean getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(TextBean descriptions) {
        this.descriptions = descriptions;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public ImagesBean getMain_images() {
        return main_images;
    }

    public void setMain_images(ImagesBean main_images) {
        this.main_images = main_images;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    /**
     * This TextBean is a separate nested type from the one in CarPoolDetailBean, so the two are
     * not assignable to each other even though both hold one value string.
     */
    public static class TextBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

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
