/*
 * Holds one lost-item detail response as plain objects. The outer class groups the item's fields,
 * and three nested holders carry a text value, a list of image strings or a numeric time. Nothing
 * is computed: each getter returns what was set, omitted objects stay null, and is_collect reads
 * false.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 丢失寻找详情 (api/info/detail.html for an item of type "missing"). Each shown field comes as
 * {"text": label, "value": value}; add_time is in seconds.
 */
public class MissingDetailBean {

    /**
     * images.getValue() gives the picture strings in response order; both the holder and its list
     * can be null, so check each before indexing.
     */
    private ImagesBean images;
    private TextBean title;
    private TextBean desc;
    private TextBean type;
    /**
     * To get Java milliseconds, multiply the seconds by 1000; for example, 90 becomes 90000.
     */
    private TimeBean add_time;
    private TextBean mobile;
    private boolean is_collect;

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public TextBean getTitle() {
        return title;
    }

    public void setTitle(TextBean title) {
        this.title = title;
    }

    public TextBean getDesc() {
        return desc;
    }

    public void setDesc(TextBean desc) {
        this.desc = desc;
    }

    public TextBean getType() {
        return type;
    }

    public void setType(TextBean type) {
        this.type = type;
    }

    public TimeBean getAdd_time() {
        return add_time;
    }

    public void setAdd_time(TimeBean add_time) {
        this.add_time = add_time;
    }

    public TextBean getMobile() {
        return mobile;
    }

    public void setMobile(TextBean mobile) {
        this.mobile = mobile;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Only the value of each text/value pair has a field here, so the label cannot be read from
     * this object.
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
