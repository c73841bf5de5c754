// Part of the shop server stand-in used by the tests and the start: a success answer with its own msg.
package shopserver;

/** Return Reply.ok("登录成功", value) from a Handler to answer code 1000 with that msg. */
public final class Reply {
    final String msg;
    final Object value;

    private Reply(String msg, Object value) {
        this.msg = msg;
        this.value = value;
    }

    public static Reply ok(String msg, Object value) {
        return new Reply(msg, value);
    }
}
