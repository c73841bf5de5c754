/*
 * Models a household-service detail as mostly label/value pairs, with a plain distance string, a
 * collected flag and an image wrapper. Reading a field goes through its TextBean, so a pair absent
 * from the source leaves that getter null, and calling getValue() on it would throw
 * NullPointerException.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 家政服务详情 (api/info/detail.html for an item of type "household"). Each shown field but distance
 * comes as {"text": label, "value": value}.
 */
public class HouseHoldDetailBean {

    private TextBean title;
    private TextBean mobile;
    private TextBean desc;
    private TextBean service_area;
    private TextBean address;
    private String distance;
    private TextBean descriptions;
    /**
     * A primitive boolean: when the key is missing it stays false, so "not collected" and
     * "unknown" look the same.
     */
    private boolean is_collect;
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

    public TextBean getDesc() {
        return desc;
    }

    public void setDesc(TextBean desc) {
        this.desc = desc;
    }

    public TextBean getService_area() {
        return service_area;
    }

    public void setService_area(TextBean service_area) {
        this.service_area = service_area;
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

    /**
     * A field-binding mapper such as Gson ignores accessor names, so this getter's name has no
     * effect on parsing.
     */
    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    /**
     * Both parts are strings, so numbers and dates arrive as text and must be parsed by whoever
     * reads them.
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
     * Wraps the image list under a value key, matching the shape of the other fields but with no
     * text label. value can be null or empty, so check its size before indexing.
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
