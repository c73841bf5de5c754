package norvilia.huiding.com.shop.model;

/**
 * An answer read only for its code and msg; callers check code == 1000 themselves.
 */
public class SimpleResponse {

    public int code;
    public String msg;
}
