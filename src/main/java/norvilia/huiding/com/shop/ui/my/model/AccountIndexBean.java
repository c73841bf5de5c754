package norvilia.huiding.com.shop.ui.my.model;

/**
 * The account summary (资金详情): the user's balance.
 */
public class AccountIndexBean {

    private String money;

    public String getMoney() {
        return money;
    }
}
