/*
 * Flattens one listing row into plain fields: ids for the item and its column, a type and title,
 * descriptive text, an address, one images string, two long times, and start and end strings.
 * Numbers default to 0 and strings to null when they were never filled, so check them before
 * formatting.
 */
package norvilia.huiding.com.shop.ui.home.model;

public class PublishListBean {

    private String item_type;
    private String column_id;
    private String item_id;
    /**
     * Unlike the string ids, column_count is an int, and an absent value reads 0.
     */
    private int column_count;
    private String type;
    private String title;
    private String desc;
    private String address;
    /**
     * images is a single string here, unlike the list-valued images in the detail beans.
     */
    private String images;
    /**
     * add_time and time are separate longs; setting one never changes the other.
     */
    private long add_time;
    private long time;
    /**
     * start and end are kept as strings, not numbers, so convert them before comparing or sorting.
     */
    private String start;
    private String end;

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getColumn_count() {
        return column_count;
    }

    public void setColumn_count(int column_count) {
        this.column_count = column_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
