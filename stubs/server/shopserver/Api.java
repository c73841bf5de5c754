// Part of the shop server stand-in used by the tests and the start: one area's endpoints.
package shopserver;

/** Each area registers its endpoints: server.register("/api/passport/login.html", req -> {...}); */
public interface Api {
    void register(ShopServer server);
}
