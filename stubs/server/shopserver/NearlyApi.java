// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Comparator;

// Nearby.
class NearlyApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/nearly/index.html", req -> HomeApi.index(store, "nearby"));
        // The nearest first.
        server.register("/api/nearly/getLocalStore.html", req -> HomeApi.stores(store, req,
                Comparator.comparingDouble((JsonObject r) -> meters(Store.str(r, "distance")))));
    }

    /** "800m" → 800, "1.2km" → 1200; unreadable distances last. */
    static double meters(String distance) {
        try {
            String d = distance.trim().toLowerCase();
            return d.endsWith("km") ? Double.parseDouble(d.substring(0, d.length() - 2)) * 1000
                    : Double.parseDouble(d.replaceAll("m$", ""));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }
}
