// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

// Collections: a "collections" row a collected item (user_id, type, item_id, column_id).
class CollectApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();

        server.register("/api/collect/add.html", req -> {
            JsonObject user = server.sessions().user(req);
            String type = req.require("type");
            String itemId = req.require("item_id");
            if ("info".equals(type)) InfoApi.item(store, req);
            if (!mine(store, user, type, itemId).isEmpty()) throw new ApiException("已收藏");
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("user_id"));
            row.addProperty("type", type);
            row.addProperty("item_id", itemId);
            row.addProperty("column_id", req.param("column_id", ""));
            row.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.insert("collections", "collect_id", row);
            return Reply.ok("收藏成功", true);
        });

        server.register("/api/collect/delete.html", req -> {
            JsonObject user = server.sessions().user(req);
            String type = req.require("type");
            String itemId = req.require("item_id");
            if (mine(store, user, type, itemId).isEmpty()) throw new ApiException("未收藏");
            store.remove("collections", c -> mine(user, type, itemId, c));
            return Reply.ok("已取消收藏", true);
        });
    }

    private static java.util.List<JsonObject> mine(Store store, JsonObject user, String type, String itemId) {
        return store.filter("collections", c -> mine(user, type, itemId, c));
    }

    private static boolean mine(JsonObject user, String type, String itemId, JsonObject c) {
        return Store.str(user, "user_id").equals(Store.str(c, "user_id")) && type.equals(Store.str(c, "type"))
                && itemId.equals(Store.str(c, "item_id"));
    }
}
