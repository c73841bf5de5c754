// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Mine: center, account, message, sign, level, feedback, address, visitor.
class CenterApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
