/*
 * Read-only record keyed by an int moments_id, with title, content and images strings and an int
 * type that reads 0 when unfilled.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class PublishNewsBean {

    private int moments_id;
    private String title;
    private String content;
    private String images;
    private int type;

    public int getMoments_id() {
        return moments_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public int getType() {
        return type;
    }
}
