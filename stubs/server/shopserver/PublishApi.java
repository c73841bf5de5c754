// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

// Publishing: my publishing, uploader.
class PublishApi implements Api {
    @Override
    public void register(ShopServer server) {
    }
}
