// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Collections and browsing history. A "collections" / "visitor" row: {collect_id | visitor_id, user_id, type, item_id or
// store_id} as the screens send them; the lists join them with "goods" (goods_id; "store_goods" for a city_goods), "stores"
// (store_id) and "news" (moments_id).
class CollectApi implements Api {
    @Override
    public void register(ShopServer server) {
        server.register("/api/collect/index.html", req -> list(server, req, "collections", "collect_id"));
        server.register("/api/visitor/index.html", req -> list(server, req, "visitor", "visitor_id"));
        // The detail screens' collect: type and item_id, or store_id for a store.
        server.register("/api/collect/add.html", req -> {
            JsonObject user = server.sessions().user(req);
            String idField = req.has("store_id") ? "store_id" : "item_id";
            String type = req.require("type");
            String id = req.require(idField);
            if (server.store().filter("collections", c -> Store.str(user, "user_id").equals(Store.str(c, "user_id"))
                    && type.equals(Store.str(c, "type")) && id.equals(Store.str(c, idField))).isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("user_id", user.get("user_id"));
                row.addProperty("type", type);
                row.addProperty(idField, id);
                row.addProperty("add_time", System.currentTimeMillis() / 1000);
                server.store().insert("collections", "collect_id", row);
            }
            return Reply.ok("收藏成功", true);
        });
        server.register("/api/collect/delete.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            String type = req.require("type");
            String idField = req.has("store_id") ? "store_id" : "item_id";
            String id = req.require(idField);
            int removed = server.store().remove("collections", c -> userId.equals(Store.str(c, "user_id"))
                    && type.equals(Store.str(c, "type")) && id.equals(Store.str(c, idField)));
            if (removed == 0) throw new ApiException("未收藏");
            return Reply.ok("删除成功", true);
        });
    }

    /** Whether the signed-in user (null: nobody) has a "collections" row of that type whose field holds the id. */
    static boolean collected(Store store, JsonObject user, String type, String field, String id) {
        return user != null && !store.filter("collections", c -> Store.str(user, "user_id").equals(Store.str(c, "user_id"))
                && type.equals(Store.str(c, "type")) && id.equals(Store.str(c, field))).isEmpty();
    }

    /** A signed-in user's visit to a detail page, kept once per item, newest last, for the browsing history. */
    static void visit(ShopServer server, ApiRequest req, String type, String idField, String id) {
        JsonObject user = server.sessions().optionalUser(req);
        if (user == null) return;
        String userId = Store.str(user, "user_id");
        server.store().remove("visitor", v -> userId.equals(Store.str(v, "user_id")) && type.equals(Store.str(v, "type"))
                && id.equals(Store.str(v, idField)));
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("user_id"));
        row.addProperty("type", type);
        row.addProperty(idField, id);
        server.store().insert("visitor", "visitor_id", row);
    }

    /** The user's rows of the list's type group, newest first, each joined with its item. */
    private static List<JsonObject> list(ShopServer server, ApiRequest req, String table, String key) throws ApiException {
        String userId = Store.str(server.sessions().user(req), "user_id");
        String group = req.param("type", "");
        List<String> types = group.equals("goods") ? Arrays.asList("mall_goods", "city_goods")
                : group.equals("store") ? Arrays.asList("mall_store", "city_store") : Arrays.asList(group);
        List<JsonObject> rows = server.store().filter(table, r -> userId.equals(Store.str(r, "user_id")) && types.contains(Store.str(r, "type")));
        rows.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject item;
            String[] fields;
            if (group.equals("goods")) {
                item = server.store().find("city_goods".equals(Store.str(r, "type")) ? "store_goods" : "goods", "goods_id", Store.str(r, "item_id"));
                fields = new String[]{"goods_id", "store_id", "goods_name", "goods_images", "price", "sale"};
            } else if (group.equals("store")) {
                item = server.store().find("stores", "store_id", Store.str(r, "store_id"));
                fields = new String[]{"show_type", "store_id", "store_name", "logo", "price", "distance", "ratio"};
            } else if (group.equals("moments")) {
                item = server.store().find("news", "moments_id", Store.str(r, "item_id"));
                fields = new String[]{"moments_id", "title", "desc", "images", "views", "comment", "add_time", "type"};
            } else {
                continue;
            }
            if (item == null) continue;
            JsonObject bean = new JsonObject();
            for (String f : fields) bean.add(f, item.get(f));
            if (!group.equals("moments")) bean.add("type", r.get("type"));
            result.add(bean);
        }
        return result;
    }
}
