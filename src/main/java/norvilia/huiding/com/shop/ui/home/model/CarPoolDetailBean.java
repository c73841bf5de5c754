/*
 * Holds one carpool detail response as plain fields with getters and setters. Most entries are
 * TextBean wrappers whose string is read through getValue, images is a list wrapper, time is a
 * long wrapper, and is_collect is a bare boolean.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 拼车详情 (api/info/detail.html for an item of type "carpool"). Each shown field comes as
 * {"text": label, "value": value}; time is in seconds.
 */
public class CarPoolDetailBean {

    /**
     * Holds the picture list; getImages().getValue() is null, not empty, when nothing has been
     * set.
     */
    private ImagesBean images;
    /**
     * A plain boolean rather than a wrapper, so it reads false when never set; its getter is named
     * is_collect instead of following the isX pattern.
     */
    private boolean is_collect;
    private TextBean title;
    private TextBean desc;
    private TextBean mobile;
    /**
     * Reading the time takes two steps, getTime().getValue(), and the wrapper may be null if that
     * part was not filled.
     */
    private TimeBean time;
    private TextBean start;
    private TextBean end;
    private TextBean own_name;
    private TextBean car_no;
    private TextBean remark;

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public boolean is_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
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

    public TextBean getMobile() {
        return mobile;
    }

    public void setMobile(TextBean mobile) {
        this.mobile = mobile;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public TextBean getStart() {
        return start;
    }

    public void setStart(TextBean start) {
        this.start = start;
    }

    public TextBean getEnd() {
        return end;
    }

    public void setEnd(TextBean end) {
        this.end = end;
    }

    public TextBean getOwn_name() {
        return own_name;
    }

    public void setOwn_name(TextBean own_name) {
        this.own_name = own_name;
    }

    public TextBean getCar_no() {
        return car_no;
    }

    public void setCar_no(TextBean car_no) {
        this.car_no = car_no;
    }

    public TextBean getRemark() {
        return remark;
    }

    public void setRemark(TextBean remark) {
        this.remark = remark;
    }

    /**
     * Only the value half of the pair has a field here, so this class does not hold the label
     * string.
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

    /**
     * value defaults to 0 when unset, so a 0 cannot be told apart from a time that was never
     * filled in.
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
