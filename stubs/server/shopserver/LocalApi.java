// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Local: local services, stores, screen, service orders, offline pay.
class LocalApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
