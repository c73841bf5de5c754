/*
 * Read-only news category with an int cate_id, a cate_name, and a type kept as a String.
 */
package norvilia.huiding.com.shop.ui.news.model;

public class NewsCateBean {

    private int cate_id;
    private String cate_name;
    private String type;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getType() {
        return type;
    }
}
