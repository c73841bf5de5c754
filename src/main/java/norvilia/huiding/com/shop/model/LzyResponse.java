package norvilia.huiding.com.shop.model;

/**
 * The server's envelope: {"code":1000,"msg":"...","retval":...}. 1000 means success, and retval
 * holds the data of the type asked for.
 */
public class LzyResponse<T> {

    public int code;
    public String msg;
    public T retval;
}
