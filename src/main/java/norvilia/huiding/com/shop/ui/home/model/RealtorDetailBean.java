/*
 * Maps a house listing detail into label-and-value holders, one image list and a time holder, with
 * the collect flag as a plain boolean. Nothing is derived: each getter returns the stored
 * reference or primitive, objects stay null until set, and is_collect reads false if absent.
 * TextBean, ImagesBean and TimeBean are nested here and are separate types from same-named classes
 * elsewhere.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 房屋租售详情 (api/info/detail.html for an item of type "house"). Each shown field but distance
 * comes as {"text": label, "value": value}; push_time is in seconds.
 */
public class RealtorDetailBean {

    private TextBean title;
    /**
     * push_time wraps only a number with no label; multiplying it by 1000 gives milliseconds, so
     * 90 becomes 90000.
     */
    private TimeBean push_time;
    private TextBean price;
    private TextBean sub_type;
    private TextBean address;
    private String distance;
    private TextBean descriptions;
    private boolean is_collect;
    private TextBean mobile;
    /**
     * tips1 through tips6 are six independent TextBean slots, each with its own label and value.
     * The class does not order, count or skip them, so code that loops over them must null-check
     * each one.
     */
    private TextBean tips1;
    private TextBean tips2;
    private TextBean tips3;
    private TextBean tips4;
    private TextBean tips5;
    private TextBean tips6;
    /**
     * images.getValue() gives the picture list; a null holder and an empty list are different
     * cases, and both must be handled before index 0 is read.
     */
    private ImagesBean images;

    public TextBean getTitle() {
        return title;
    }

    public void setTitle(TextBean title) {
        this.title = title;
    }

    public TimeBean getPush_time() {
        return push_time;
    }

    public void setPush_time(TimeBean push_time) {
        this.push_time = push_time;
    }

    public TextBean getPrice() {
        return price;
    }

    public void setPrice(TextBean price) {
        this.price = price;
    }

    public TextBean getSub_type() {
        return sub_type;
    }

    public void setSub_type(TextBean sub_type) {
        this.sub_type = sub_type;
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

    public TextBean getMobile() {
        return mobile;
    }

    public void setMobile(TextBean mobile) {
        this.mobile = mobile;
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

    public TextBean getTips5() {
        return tips5;
    }

    public void setTips5(TextBean tips5) {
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
     * Unlike SaleCarDetail.TimeBean, this TimeBean has no text field. Its value reads 0 if the
     * holder exists but the number was never set.
     */
    public static class TimeBean {

        private long value;

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }
}
