/*
 * Read-only video entry with title, desc, video and an int add_time.
 */
package norvilia.huiding.com.shop.ui.news.model;

public class VideoBean {

    private String title;
    private String desc;
    private String video;
    private int add_time;
    private boolean is_collect;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideo() {
        return video;
    }

    public int getAdd_time() {
        return add_time;
    }

    /**
     * The getter has the same name as the field, is_collect, and returns false when unfilled.
     */
    public boolean is_collect() {
        return is_collect;
    }
}
