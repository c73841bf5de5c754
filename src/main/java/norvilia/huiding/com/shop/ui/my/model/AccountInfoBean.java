/*
 * One account record entry: a title, a description, an amount held as text and an add_time held as
 * an int, all read only through getters.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class AccountInfoBean {

    private String title;
    private String desc;
    private String money;
    private int add_time;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public int getAdd_time() {
        return add_time;
    }
}
