/*
 * Read-only message with a title, a content and an int add_time that reads 0 if never filled.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class MessageBean {

    private String title;
    private String content;
    private int add_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAdd_time() {
        return add_time;
    }
}
