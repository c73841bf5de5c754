// Part of the shop server stand-in used by the tests and the start: a success answer with its own msg.
package shopserver;

/** Return Reply.ok("登录成功", value) from a Handler to answer code 1000 with that msg; Reply.page to answer a body of its own. */
public final class Reply {
    final String msg;
    final Object value;
    final String type;

    private Reply(String msg, Object value, String type) {
        this.msg = msg;
        this.value = value;
        this.type = type;
    }

    public static Reply ok(String msg, Object value) {
        return new Reply(msg, value, null);
    }

    /** The text as the whole body, with this Content-Type, without the envelope. */
    public static Reply page(String type, String text) {
        return new Reply(null, text, type);
    }
}
