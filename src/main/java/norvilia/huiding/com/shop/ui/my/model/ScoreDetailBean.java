/*
 * Read-only score entry of three strings. points is text, so totals must parse it first.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class ScoreDetailBean {

    private String desc;
    private String points;
    private String add_time;

    public String getDesc() {
        return desc;
    }

    public String getPoints() {
        return points;
    }

    public String getAdd_time() {
        return add_time;
    }
}
