/*
 * Read-only news list item with an int moments_id, title, desc and images strings, and int views,
 * comment, add_time and type.
 */
package norvilia.huiding.com.shop.ui.news.model;

public class NewsListBean {

    private int moments_id;
    private String title;
    private String desc;
    private String images;
    private int views;
    /**
     * comment is an int count here, not text, and all four int fields read 0 when unfilled.
     */
    private int comment;
    private int add_time;
    private int type;

    public int getMoments_id() {
        return moments_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImages() {
        return images;
    }

    public int getViews() {
        return views;
    }

    public int getComment() {
        return comment;
    }

    public int getAdd_time() {
        return add_time;
    }

    public int getType() {
        return type;
    }
}
