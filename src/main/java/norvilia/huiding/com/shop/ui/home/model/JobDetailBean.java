/*
 * Models a job-post detail as label/value pairs for title, contact, company and duty fields, plus
 * a plain distance string, a collected flag and an image wrapper. Its TextBean and ImagesBean are
 * nested separately from HouseHoldDetailBean's identically shaped ones, so instances of one cannot
 * be passed where the other is expected.
 */
package norvilia.huiding.com.shop.ui.home.model;

import java.util.List;

/**
 * 招聘求职详情 (api/info/detail.html for an item of type "post" or "part_post"). Each shown field
 * but distance comes as {"text": label, "value": value}; work_type's value is a time in seconds,
 * sent as text.
 */
public class JobDetailBean {

    private TextBean title;
    private TextBean mobile;
    private TextBean address;
    private String distance;
    private TextBean sub_type;
    /**
     * The price value is also text, so any numeric use needs parsing first.
     */
    private TextBean price;
    private TextBean desc;
    /**
     * The value must be parsed before use: Long.parseLong("3600") gives 3600 seconds, which is one
     * hour. Non-numeric text throws NumberFormatException, and a null value throws as well.
     */
    private TextBean work_type;
    private TextBean company_name;
    private TextBean contacts;
    private TextBean company_business;
    private TextBean duties;
    /**
     * A primitive boolean, so a missing key leaves it false.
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

    public TextBean getSub_type() {
        return sub_type;
    }

    public void setSub_type(TextBean sub_type) {
        this.sub_type = sub_type;
    }

    public TextBean getPrice() {
        return price;
    }

    public void setPrice(TextBean price) {
        this.price = price;
    }

    public TextBean getDesc() {
        return desc;
    }

    public void setDesc(TextBean desc) {
        this.desc = desc;
    }

    public TextBean getWork_type() {
        return work_type;
    }

    public void setWork_type(TextBean work_type) {
        this.work_type = work_type;
    }

    public TextBean getCompany_name() {
        return company_name;
    }

    public void setCompany_name(TextBean company_name) {
        this.company_name = company_name;
    }

    public TextBean getContacts() {
        return contacts;
    }

    public void setContacts(TextBean contacts) {
        this.contacts = contacts;
    }

    public TextBean getCompany_business() {
        return company_business;
    }

    public void setCompany_business(TextBean company_business) {
        this.company_business = company_business;
    }

    public TextBean getDuties() {
        return duties;
    }

    public void setDuties(TextBean duties) {
        this.duties = duties;
    }

    /**
     * A field-binding mapper such as Gson does not use accessor names, so this getter's name has
     * no effect on parsing.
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
     * Both parts are plain strings, and either can be null when the source omits it.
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
     * An image list wrapped under a value key with no label. Null-check value and its size before
     * indexing: value.get(0) on an empty list throws IndexOutOfBoundsException.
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
