/*
 * Read-only holder of a login answer's token and user_id, with no setters.
 */
package norvilia.huiding.com.shop.ui.login.model;

public class LoginBean {

    private String token;
    private String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
