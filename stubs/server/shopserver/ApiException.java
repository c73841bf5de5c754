// Part of the shop server stand-in used by the tests and the start: the server's error answer.
package shopserver;

/** Answered as {"code":code,"msg":msg,"retval":null} with HTTP 200; the code defaults to 1001. */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String msg) {
        this(msg, 1001);
    }

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
