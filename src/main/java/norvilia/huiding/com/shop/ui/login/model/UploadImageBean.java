package norvilia.huiding.com.shop.ui.login.model;

/**
 * Answer of the image upload: the server's message and the stored image path.
 */
public class UploadImageBean {

    private String msg;
    private String retval;

    public String getMsg() {
        return msg;
    }

    public String getRetval() {
        return retval;
    }
}
