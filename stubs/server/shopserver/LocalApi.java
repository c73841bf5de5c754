// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

// Local: local services, stores, screen, service orders, offline pay.
class LocalApi implements Api {
    private static final String[] LIST_FIELDS = {"store_id", "store_name", "show_type", "price", "ratio", "distance",
            "popularity", "star", "desc", "logo", "telphone", "param"};

    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        Sessions sessions = server.sessions();
        server.register("/api/local/index.html", req -> {
            String cateId = req.param("cate_id", "0");
            JsonObject home = new JsonObject();
            home.add("banner", copy(store.filter("banners", r -> "local".equals(Store.str(r, "place"))
                    && cateId.equals(Store.str(r, "cate_id"))), "images", "type", "data"));
            JsonArray activity = new JsonArray();
            home.add("activity", activity);
            home.add("category", copy(subCates(store, cateId), "cate_id", "cate_name", "icon", "param"));
            return home;
        });
        server.register("/api/screen/service.html", req -> {
            JsonObject screen = new JsonObject();
            for (String group : new String[]{"distance", "price", "screen"}) {
                screen.add(group, copy(store.filter("local_screen", r -> group.equals(Store.str(r, "group"))), "text", "value"));
            }
            screen.add("cate_list", copy(subCates(store, req.param("cate_id", "0")), "cate_id", "cate_name"));
            return screen;
        });
        server.register("/api/local/getLocalStore.html", req -> copy(stores(store, req, r -> true), LIST_FIELDS));
        server.register("/api/local/vipGoodsList.html", req ->
                copy(stores(store, req, r -> "vip".equals(Store.str(r, "show_type"))), LIST_FIELDS));
        server.register("/api/local/store.html", req -> {
            JsonObject row = storeRow(store, req.param("store_id"));
            JsonObject info = copy(row, "store_id", "store_name", "address", "distance", "popularity", "price", "desc",
                    "ratio", "ratio_str", "banner", "team", "company");
            info.addProperty("telephone", Store.str(row, "telphone"));
            info.addProperty("is_collect", collected(store, sessions.optionalUser(req), "city_store", Store.str(row, "store_id")));
            List<JsonObject> evaluates = evaluates(store, "store_id", Store.str(row, "store_id"));
            addStars(info, row, evaluates);
            info.add("evaluate_list", evaluateList(store, evaluates));
            JsonObject goods = new JsonObject();
            goods.add("data", copy(store.filter("store_goods", g -> Objects.equals(Store.str(g, "store_id"), Store.str(row, "store_id"))),
                    "goods_id", "goods_images", "goods_name", "price", "ratio", "sale", "tips"));
            info.add("goods_list", goods);
            info.add("case", goods);
            JsonObject detail = new JsonObject();
            detail.add("store_info", info);
            return detail;
        });
        server.register("/api/local/storeGoodsList.html", req -> {
            String storeId = Store.str(storeRow(store, req.param("store_id")), "store_id");
            return copy(store.filter("store_goods", g -> storeId.equals(Store.str(g, "store_id"))),
                    "goods_id", "goods_name", "goods_images", "price", "sale", "ratio", "tips");
        });
        server.register("/api/local/storeGoodsDetail.html", req -> {
            JsonObject goods = store.find("store_goods", "goods_id", req.param("goods_id", ""));
            if (goods == null) throw new ApiException("商品不存在");
            JsonObject row = storeRow(store, Store.str(goods, "store_id"));
            JsonObject info = copy(goods, "goods_id", "goods_name", "price", "tips", "ratio", "ratio_str", "banner");
            info.addProperty("is_collect", collected(store, sessions.optionalUser(req), "city_goods", Store.str(goods, "goods_id")));
            info.add("evaluate_list", evaluateList(store, evaluates(store, "goods_id", Store.str(goods, "goods_id"))));
            JsonObject storeInfo = copy(row, "store_id", "address", "distance");
            storeInfo.addProperty("telephone", Store.str(row, "telphone"));
            addStars(storeInfo, row, evaluates(store, "store_id", Store.str(row, "store_id")));
            JsonObject detail = new JsonObject();
            detail.add("goods_info", info);
            detail.add("store_info", storeInfo);
            return detail;
        });
        server.register("/api/local/storeEvaluate.html", req ->
                evaluateList(store, evaluates(store, "store_id", Store.str(storeRow(store, req.param("store_id")), "store_id"))));
    }

    /** Sub-categories of a category (top-level ones for "0"). */
    private static List<JsonObject> subCates(Store store, String cateId) {
        return store.filter("local_cates", r -> cateId.equals(Store.str(r, "parent_id")));
    }

    /** Stores matching cate_id (its own or a sub-category), keywords, distance ("1000" metres), price ("50-100"), sorted by sort. */
    private static List<JsonObject> stores(Store store, ApiRequest req, java.util.function.Predicate<JsonObject> kind) {
        String cateId = req.param("cate_id", "");
        String keywords = req.param("keywords", "");
        String distance = req.param("distance", "");
        String[] price = req.param("price", "-").split("-", -1);
        List<JsonObject> rows = store.filter("stores", r -> kind.test(r)
                && (cateId.isEmpty() || cateId.equals(Store.str(r, "cate_id"))
                || store.filter("local_cates", c -> cateId.equals(Store.str(c, "parent_id"))
                && Objects.equals(Store.str(c, "cate_id"), Store.str(r, "cate_id"))).size() > 0)
                && (keywords.isEmpty() || (Store.str(r, "store_name") + " " + Store.str(r, "desc")).contains(keywords))
                && (distance.isEmpty() || metres(r) <= Double.parseDouble(distance))
                && (price[0].isEmpty() || num(r, "price") >= Double.parseDouble(price[0]))
                && (price.length < 2 || price[1].isEmpty() || num(r, "price") <= Double.parseDouble(price[1])));
        Comparator<JsonObject> order;
        switch (req.param("sort", "")) {
            case "popularity": order = Comparator.comparingDouble((JsonObject r) -> num(r, "popularity")).reversed(); break;
            case "star": order = Comparator.comparingDouble((JsonObject r) -> num(r, "star")).reversed(); break;
            case "price": order = Comparator.comparingDouble(r -> num(r, "price")); break;
            case "distance": order = Comparator.comparingDouble(LocalApi::metres); break;
            default: return rows;
        }
        rows.sort(order);
        return rows;
    }

    static JsonObject storeRow(Store store, String storeId) throws ApiException {
        JsonObject row = storeId == null ? null : store.find("stores", "store_id", storeId);
        if (row == null) throw new ApiException("店铺不存在");
        return row;
    }

    /** "800m" → 800, "2.5km" → 2500. */
    private static double metres(JsonObject row) {
        String text = String.valueOf(Store.str(row, "distance"));
        double value = Double.parseDouble(text.replaceAll("[^0-9.]", "").isEmpty() ? "0" : text.replaceAll("[^0-9.]", ""));
        return text.endsWith("km") ? value * 1000 : value;
    }

    static double num(JsonObject row, String field) {
        String value = Store.str(row, field);
        try {
            return value == null ? 0 : Double.parseDouble(value.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean collected(Store store, JsonObject user, String type, String id) {
        return user != null && !store.filter("collections", r -> type.equals(Store.str(r, "type"))
                && Objects.equals(Store.str(user, "user_id"), Store.str(r, "user_id"))
                && (Objects.equals(id, Store.str(r, "item_id")) || Objects.equals(id, Store.str(r, "store_id")))).isEmpty();
    }

    private static List<JsonObject> evaluates(Store store, String field, String id) {
        return store.filter("store_evaluates", r -> Objects.equals(id, Store.str(r, field)));
    }

    /** evaluate_count and the mean star (the store's own star when it has no evaluation). */
    private static void addStars(JsonObject info, JsonObject row, List<JsonObject> evaluates) {
        info.addProperty("evaluate_count", String.valueOf(evaluates.size()));
        double mean = evaluates.stream().mapToDouble(e -> num(e, "star")).average().orElse(num(row, "star"));
        info.addProperty("evaluate_star", String.valueOf(mean));
    }

    /** EvaluateBean rows: the evaluator's nickname and avatar as logo. */
    private static JsonArray evaluateList(Store store, List<JsonObject> evaluates) {
        JsonArray list = new JsonArray();
        for (JsonObject e : evaluates) {
            JsonObject item = copy(e, "content", "star", "add_time");
            JsonObject user = store.find("users", "user_id", Store.str(e, "user_id"));
            item.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
            item.addProperty("logo", user == null ? "" : Store.str(user, "avatar"));
            list.add(item);
        }
        return list;
    }

    static JsonObject copy(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement value = row.get(f);
            if (value != null) out.add(f, value.deepCopy());
        }
        return out;
    }

    static JsonArray copy(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        rows.forEach(r -> out.add(copy(r, fields)));
        return out;
    }
}
