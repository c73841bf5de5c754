// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Home: index, categories, goods, scan.
class HomeApi implements Api {
    static final String[] STORE_FIELDS = {"store_id", "store_name", "show_type", "price", "ratio", "distance",
            "popularity", "star", "desc", "logo", "telphone", "param"};
    static final List<String> LOCAL_TYPES = Arrays.asList("normal", "hotel", "star", "star_two", "vip");

    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/index/index.html", req -> {
            JsonObject index = index(store, "home");
            JsonArray activity = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject row : store.filter("goods_ass", r -> r.get("end_time").getAsLong() > now)) {
                activity.add(Store.pick(row, "goods_id", "goods_ass_id", "each_count", "ass_count", "ass_price", "default_images"));
            }
            index.add("activity", activity);
            return index;
        });
        // Guess-you-like and the home search: the most popular first.
        server.register("/api/index/getLocalStore.html", req -> stores(store, req,
                Comparator.comparingDouble((JsonObject r) -> -number(Store.str(r, "popularity")))));
        server.register("/api/category/index.html", req -> {
            String cateId = req.require("cate_id");
            if (store.find("service_cates", "cate_id", cateId) == null) throw new ApiException("分类不存在");
            JsonObject cate = new JsonObject();
            cate.add("banner", Store.pick(store.filter("banners", r -> "category".equals(Store.str(r, "place"))
                    && cateId.equals(Store.str(r, "cate_id"))), "images"));
            cate.add("category", Store.pick(store.filter("service_cates", r -> cateId.equals(Store.str(r, "parent_id"))),
                    "cate_id", "cate_name"));
            return cate;
        });
        server.register("/api/service/index.html", req -> {
            String cateId = req.require("cate_id");
            List<JsonObject> rows = store.filter("services", r -> cateId.equals(Store.str(r, "cate_id")));
            return Store.pick(Store.page(rows, req.intParam("page", 1), 10),
                    "service_id", "service_name", "service_desc", "service_images", "price");
        });
        server.register("/api/service/detail.html", req -> {
            JsonObject row = store.find("services", "service_id", req.require("service_id"));
            if (row == null) throw new ApiException("服务不存在");
            return Store.pick(row, "service_id", "service_name", "service_desc", "service_images", "price", "unit", "rate",
                    "number", "is_enterprise");
        });
        // The service detail's description page.
        server.register("/api/service/views.html", req -> {
            JsonObject row = store.find("services", "service_id", req.require("service_id"));
            if (row == null) throw new ApiException("服务不存在");
            return NewsApi.page(Store.str(row, "service_name"), Store.str(row, "service_images"), Store.str(row, "service_desc"),
                    "￥" + Store.str(row, "price") + "/" + Store.str(row, "unit"));
        });
        server.register("/api/service/evaluate.html", req -> {
            String serviceId = req.require("service_id");
            JsonArray out = new JsonArray();
            for (JsonObject row : Store.page(store.filter("service_evaluates", r -> serviceId.equals(Store.str(r, "service_id"))),
                    req.intParam("page", 1), 10)) {
                JsonObject item = Store.pick(row, "content", "star", "add_time", "images_list");
                JsonObject user = store.find("users", "user_id", Store.str(row, "user_id"));
                item.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
                item.addProperty("logo", user == null ? "" : Store.str(user, "avatar"));
                out.add(item);
            }
            return out;
        });
    }

    /** The banner and the category pages (rows grouped by "page") of a place: "home" or "nearby". */
    static JsonObject index(Store store, String place) {
        JsonObject index = new JsonObject();
        index.add("banner", Store.pick(store.filter("banners", r -> place.equals(Store.str(r, "place"))), "images", "type", "data"));
        Map<String, JsonArray> pages = new TreeMap<>();
        for (JsonObject row : store.filter("home_cates", r -> place.equals(Store.str(r, "place")))) {
            pages.computeIfAbsent(Store.str(row, "page"), k -> new JsonArray())
                    .add(Store.pick(row, "cate_id", "cate_name", "icon", "type", "show_type", "param"));
        }
        JsonArray category = new JsonArray();
        pages.values().forEach(category::add);
        index.add("category", category);
        return index;
    }

    /**
     * Local stores (those of a show_type the store lists draw) whose name or description holds the
     * "keywords" sent, in that order, page "page" of 10.
     */
    static JsonArray stores(Store store, ApiRequest req, Comparator<JsonObject> order) throws ApiException {
        String keywords = req.param("keywords", "");
        List<JsonObject> rows = store.filter("stores", r -> LOCAL_TYPES.contains(String.valueOf(Store.str(r, "show_type"))) && (keywords.isEmpty()
                || String.valueOf(Store.str(r, "store_name")).contains(keywords) || String.valueOf(Store.str(r, "desc")).contains(keywords)));
        rows.sort(order);
        return Store.pick(Store.page(rows, req.intParam("page", 1), 10), STORE_FIELDS);
    }

    /** The number in a text, 0 when there is none. */
    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
