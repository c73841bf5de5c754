// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

// Info centre: lists, details, operation. Tables: info_columns (a tree by parent_id; its items are of
// its item_type, else of its show_type), info_banners, info_screens (filter groups by show_type),
// info_items (one flat row an item; a field already {"text","value"} is sent as it is), resumes,
// resume_deliveries. Comments and collect add/delete of info items are NewsApi's and CollectApi's (type "info" or none).
class InfoApi implements Api {
    private static final int PAGE_SIZE = 10;
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "column_id", "form", "page", "sort", "user_id", "token", "timestamp", "sign"));
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        String[] labels = {"title", "标题", "desc", "描述", "address", "地址", "mobile", "联系电话", "price", "价格",
                "descriptions", "详细介绍", "images", "图片", "main_images", "封面", "add_time", "发布时间",
                "user_name", "联系人", "want_buy", "意向车型", "history", "使用情况", "cart_conditions", "车况",
                "cart_config", "配置", "sub_type", "单位", "type", "类型", "time", "出发时间", "start", "出发地",
                "end", "目的地", "own_name", "车主", "car_no", "车牌号", "remark", "备注", "work_type", "工作时间",
                "company_name", "公司名称", "contacts", "联系人", "company_business", "公司行业", "duties", "岗位职责",
                "service_area", "服务区域", "job", "职位"};
        for (int i = 0; i < labels.length; i += 2) LABELS.put(labels[i], labels[i + 1]);
    }

    @Override
    public void register(ShopServer server) {
        Store store = server.store();

        server.register("/api/info/index.html", req -> {
            column(store, req.require("cate_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("category", store.filter("info_columns", c -> req.param("cate_id").equals(Store.str(c, "parent_id"))));
            List<JsonObject> banner = new ArrayList<>();
            List<JsonObject> activity = new ArrayList<>();
            for (JsonObject b : store.filter("info_banners", b -> req.param("cate_id").equals(Store.str(b, "cate_id")))) {
                ("top".equals(Store.str(b, "position")) ? banner : activity).add(b);
            }
            out.put("banner", banner);
            out.put("activity", activity);
            return out;
        });

        server.register("/api/info/listing.html", req -> {
            column(store, req.require("column_id"));
            List<JsonObject> items = store.filter("info_items", i -> inColumn(store, i, req.param("column_id")));
            for (Map.Entry<String, String> p : req.params().entrySet()) {
                if (!NOT_FILTERS.contains(p.getKey()) && !p.getValue().isEmpty()) {
                    items.removeIf(i -> !matches(i, p.getKey(), p.getValue()));
                }
            }
            sort(items, req.param("sort", "new"));
            return listBeans(Store.page(items, req.intParam("page", 1), PAGE_SIZE));
        });

        // With keywords: the search; else the filter groups of the column's show_type.
        server.register("/api/screen/info.html", req -> {
            if (req.has("keywords")) {
                String k = req.param("keywords");
                List<JsonObject> items = store.filter("info_items", i -> (!req.has("column") || inColumn(store, i, req.param("column")))
                        && (contains(i, "title", k) || contains(i, "desc", k) || contains(i, "address", k)));
                sort(items, "new");
                return listBeans(Store.page(items, req.intParam("page", 1), PAGE_SIZE));
            }
            JsonObject column = column(store, req.require("column_id"));
            String showType = Store.str(column, "show_type");
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject s : store.table("info_screens")) {
                if (s.getAsJsonArray("show_types").contains(column.get("show_type"))) {
                    JsonObject g = s.deepCopy();
                    g.remove("screen_id");
                    g.remove("show_types");
                    groups.add(g);
                }
            }
            if (!"used".equals(showType)) return groups;
            // The used-goods list reads one object: its groups, and its sub-columns as image shortcuts.
            JsonArray shortcuts = new JsonArray();
            for (JsonObject c : store.filter("info_columns", c -> Store.str(column, "cate_id").equals(Store.str(c, "parent_id")))) {
                JsonObject x = new JsonObject();
                x.add("text", c.get("cate_name"));
                x.add("value", c.get("cate_id"));
                x.add("images", c.get("icon"));
                shortcuts.add(x);
            }
            JsonObject images = new JsonObject();
            images.add("data", shortcuts);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("data", groups);
            out.put("images", images);
            return out;
        });

        server.register("/api/info/detail.html", req -> {
            JsonObject item = item(store, req);
            JsonObject user = server.sessions().optionalUser(req);
            JsonObject owner = store.find("users", "user_id", Store.str(item, "user_id"));
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> f : item.entrySet()) {
                out.add(f.getKey(), wrap(f.getKey(), f.getValue()));
            }
            out.add("pushTime", out.get("add_time"));
            out.add("push_time", out.get("add_time"));
            out.add("nickname", wrap("nickname", owner == null ? null : owner.get("nickname")));
            out.add("user_logo", wrap("user_logo", owner == null ? null : owner.get("avatar")));
            out.addProperty("is_collect", CollectApi.collected(store, user, "info", "item_id", Store.str(item, "item_id")));
            return out;
        });

        server.register("/api/info/operation.html", req -> {
            JsonObject user = server.sessions().user(req);
            String userId = Store.str(user, "user_id");
            if ("getResume".equals(req.param("type"))) {
                return store.filter("resumes", r -> userId.equals(Store.str(r, "user_id")));
            }
            if (!"sendResume".equals(req.param("type"))) throw new ApiException("参数错误: type");
            JsonObject item = item(store, req);
            if (!Store.str(item, "item_type").matches("post|part_post")) throw new ApiException("该信息不是招聘");
            JsonObject resume = store.find("resumes", "id", req.require("resume_id"));
            if (resume == null || !userId.equals(Store.str(resume, "user_id"))) throw new ApiException("简历不存在");
            if (!store.filter("resume_deliveries", d -> userId.equals(Store.str(d, "user_id"))
                    && Store.str(item, "item_id").equals(Store.str(d, "item_id"))).isEmpty()) {
                throw new ApiException("您已投递过该职位");
            }
            JsonObject d = new JsonObject();
            d.addProperty("user_id", userId);
            d.add("item_id", item.get("item_id"));
            d.add("resume_id", resume.get("id"));
            d.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.insert("resume_deliveries", "delivery_id", d);
            return true;
        });
    }

    static JsonObject column(Store store, String id) throws ApiException {
        JsonObject column = store.find("info_columns", "cate_id", id);
        if (column == null) throw new ApiException("栏目不存在");
        return column;
    }

    /** The item named by item_id (and column_id when sent). */
    static JsonObject item(Store store, ApiRequest req) throws ApiException {
        JsonObject item = store.find("info_items", "item_id", req.require("item_id"));
        if (item == null || (req.has("column_id") && !req.param("column_id").equals(Store.str(item, "column_id")))) {
            throw new ApiException("信息不存在");
        }
        return item;
    }

    /** The item's column is columnId or lies below it. */
    private static boolean inColumn(Store store, JsonObject item, String columnId) {
        for (JsonObject c = store.find("info_columns", "cate_id", Store.str(item, "column_id")); c != null;
             c = store.find("info_columns", "cate_id", Store.str(c, "parent_id"))) {
            if (columnId.equals(Store.str(c, "cate_id"))) return true;
        }
        return false;
    }

    /** "a-b" (either end may be left out) is a range of the field; anything else must equal it. */
    private static boolean matches(JsonObject item, String field, String value) {
        String v = Store.str(item, field);
        if (!value.matches("\\d*-\\d*")) return value.equals(v);
        double n = number(v);
        String[] ends = value.split("-", -1);
        return !Double.isNaN(n) && (ends[0].isEmpty() || n >= Double.parseDouble(ends[0]))
                && (ends[1].isEmpty() || n < Double.parseDouble(ends[1]));
    }

    private static void sort(List<JsonObject> items, String sort) throws ApiException {
        Comparator<JsonObject> newest = Comparator.comparingDouble((JsonObject i) -> number(Store.str(i, "add_time"))).reversed();
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(i -> {
            double n = number(Store.str(i, "price"));
            return Double.isNaN(n) ? Double.MAX_VALUE : n;
        });
        switch (sort) {
            case "new": items.sort(newest); break;
            case "price_asc": items.sort(byPrice); break;
            case "price_desc": items.sort(byPrice.reversed()); break;
            default: throw new ApiException("参数错误: sort");
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private static boolean contains(JsonObject item, String field, String keywords) {
        String v = Store.str(item, field);
        return v != null && v.contains(keywords);
    }

    /** List rows as PublishListBean reads them: plain fields, the first picture as images. */
    private static List<JsonObject> listBeans(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            JsonObject b = new JsonObject();
            for (String f : new String[]{"item_type", "column_id", "item_id", "type", "title", "desc", "address", "add_time", "time", "start", "end"}) {
                if (i.has(f) && i.get(f).isJsonPrimitive()) b.add(f, i.get(f));
            }
            JsonArray images = i.has("images") ? i.getAsJsonArray("images") : new JsonArray();
            b.add("images", images.size() > 0 ? images.get(0) : null);
            out.add(b);
        }
        return out;
    }

    private static JsonElement wrap(String field, JsonElement value) {
        if (value != null && value.isJsonObject()) return value;
        JsonObject w = new JsonObject();
        w.addProperty("text", LABELS.getOrDefault(field, field));
        w.add("value", value);
        return w;
    }
}
