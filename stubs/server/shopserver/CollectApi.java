// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Collections.
class CollectApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
