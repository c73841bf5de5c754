// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;

// Orders: my orders, evaluate.
// An "orders" row: {order_id, user_id, order_info:{order_id, order_sn, order_amount, status}, store_info:{store_id, store_name},
// goods_list:[{goods_id, goods_name, goods_images, spec, price, quantity}]}. Status: 99 cancelled, 100 to pay, 102 paid (waiting
// for the store), 110 accepted, 103 in service, 104 done (to evaluate; an offline payment is done once paid), 105 evaluated.
class OrderApi implements Api {
    private static final Map<String, List<Integer>> TYPES = new HashMap<>();

    static {
        TYPES.put("wait", Collections.singletonList(100));
        TYPES.put("payment", Collections.singletonList(102));
        TYPES.put("receipt", Collections.singletonList(110));
        TYPES.put("serving", Collections.singletonList(103));
        TYPES.put("confirm", Arrays.asList(104, 105));
    }

    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/myOrder/index.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            List<Integer> states = TYPES.get(req.param("type", "all"));
            List<JsonObject> rows = store.filter("orders", o -> userId.equals(Store.str(o, "user_id"))
                    && (states == null || states.contains(status(o))));
            rows.sort((a, b) -> Long.compare(b.get("order_id").getAsLong(), a.get("order_id").getAsLong()));
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject bean = new JsonObject();
                bean.add("store_info", o.get("store_info"));
                bean.add("order_info", o.get("order_info"));
                bean.add("goods_list", o.get("goods_list"));
                result.add(bean);
            }
            return result;
        });
        server.register("/api/myOrder/cancel.html", req -> {
            JsonObject order = order(server, req, 100, "该订单不能取消");
            setStatus(order, 99);
            return Reply.ok("取消成功", true);
        });
        server.register("/api/myOrder/confirm.html", req -> {
            JsonObject order = order(server, req, 103, "该订单不能确认");
            setStatus(order, 104);
            return Reply.ok("操作成功", true);
        });
        // GET: the order's goods to review; POST with data: one comment a goods line.
        server.register("/api/myOrder/evaluate.html", req -> {
            JsonObject order = order(server, req, 104, "该订单不能评价");
            JsonArray goods = order.getAsJsonArray("goods_list");
            if (!req.has("data")) {
                List<JsonObject> result = new ArrayList<>();
                for (JsonElement g : goods) {
                    JsonObject bean = new JsonObject();
                    for (String f : new String[]{"goods_id", "goods_name", "goods_images", "price"}) {
                        bean.add(f, g.getAsJsonObject().get(f));
                    }
                    result.add(bean);
                }
                return result;
            }
            JsonArray comments = JsonParser.parseString(req.param("data")).getAsJsonArray();
            for (JsonElement c : comments) {
                String goodsId = Store.str(c.getAsJsonObject(), "goods_id");
                boolean inOrder = false;
                for (JsonElement g : goods) {
                    inOrder |= Objects.equals(goodsId, Store.str(g.getAsJsonObject(), "goods_id"));
                }
                if (!inOrder) throw new ApiException("商品不在该订单中");
            }
            for (JsonElement c : comments) {
                JsonObject comment = c.getAsJsonObject().deepCopy();
                comment.add("user_id", order.get("user_id"));
                comment.add("order_id", order.get("order_id"));
                comment.addProperty("add_time", System.currentTimeMillis() / 1000);
                store.insert("comments", "comment_id", comment);
            }
            setStatus(order, 105);
            return Reply.ok("评价成功", true);
        });
        // A local-services order's review (content, rank, order_id).
        server.register("/api/local/evaluate.html", req -> {
            JsonObject order = order(server, req, 104, "该订单不能评价");
            if (Double.parseDouble(req.param("rank", "0")) <= 0) throw new ApiException("请评分");
            JsonObject comment = new JsonObject();
            comment.add("user_id", order.get("user_id"));
            comment.add("order_id", order.get("order_id"));
            comment.add("store_id", order.getAsJsonObject("store_info").get("store_id"));
            comment.addProperty("content", req.require("content"));
            comment.addProperty("rank", req.param("rank"));
            comment.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.insert("comments", "comment_id", comment);
            setStatus(order, 105);
            return Reply.ok("评价成功", true);
        });
    }

    /**
     * The order reviews (comments rows with an order_id) whose field holds id, shaped as the evaluation
     * tables' rows: rank as star, images as images_list.
     */
    static List<JsonObject> reviews(Store store, String field, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.filter("comments", r -> r.has("order_id") && Objects.equals(id, Store.str(r, field)))) {
            JsonObject row = Store.pick(c, field, "user_id", "content", "add_time", "anonymous");
            row.add("star", c.get("rank"));
            row.add("images_list", c.has("images") ? c.get("images") : new JsonArray());
            rows.add(row);
        }
        return rows;
    }

    /** The signed-in user's order named by order_id, in the given status; else ApiException(refusal). */
    private static JsonObject order(ShopServer server, ApiRequest req, int status, String refusal) throws ApiException {
        String userId = Store.str(server.sessions().user(req), "user_id");
        JsonObject order = server.store().find("orders", "order_id", req.require("order_id"));
        if (order == null || !userId.equals(Store.str(order, "user_id"))) throw new ApiException("订单不存在");
        if (status(order) != status) throw new ApiException(refusal);
        return order;
    }

    private static int status(JsonObject order) {
        return order.getAsJsonObject("order_info").get("status").getAsInt();
    }

    private static void setStatus(JsonObject order, int status) {
        order.getAsJsonObject("order_info").addProperty("status", status);
    }
}
