/*
 * Read-only pair of an id and a desc, both strings.
 */
package norvilia.huiding.com.shop.ui.my.model;

public class RechargeDataBean {

    private String id;
    private String desc;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
