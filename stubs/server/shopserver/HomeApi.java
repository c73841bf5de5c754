// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Home: index, categories, goods, scan.
class HomeApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
