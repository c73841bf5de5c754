// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Nearby.
class NearlyApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
