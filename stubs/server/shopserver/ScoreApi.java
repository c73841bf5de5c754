// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

import java.util.List;

// Points: the user's "points", the points store ("score_goods"), exchanges ("score_exchanges") and the points log ("score_logs").
class ScoreApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        Sessions sessions = server.sessions();

        server.register("/api/score/getMyScore.html", req -> String.valueOf(CenterApi.num(sessions.user(req), "points")));
        server.register("/api/score/goods.html", req -> store.table("score_goods"));
        server.register("/api/score/detail.html", req -> goods(store, req));
        // Takes the goods' points off the user and records the exchange, waiting for shipment ("100").
        server.register("/api/score/exchange.html", req -> {
            JsonObject user = sessions.user(req);
            String userId = Store.str(user, "user_id");
            JsonObject goods = goods(store, req);
            JsonObject address = store.find("addresses", "address_id", req.param("address_id", ""));
            if (address == null || !userId.equals(Store.str(address, "user_id"))) throw new ApiException("请选择收货地址");
            long score = CenterApi.num(goods, "score");
            if (CenterApi.num(user, "points") < score) throw new ApiException("积分不足");
            JsonObject exchange = new JsonObject();
            long id = store.nextId("score_exchanges", "exchange_id");
            exchange.addProperty("exchange_id", id);
            exchange.addProperty("order_sn", "JF" + id);
            exchange.addProperty("user_id", userId);
            exchange.addProperty("goods_id", Store.str(goods, "goods_id"));
            exchange.addProperty("address_id", Store.str(address, "address_id"));
            exchange.addProperty("status", "100");
            for (String field : new String[]{"goods_name", "price", "score", "images"}) {
                exchange.addProperty(field, Store.str(goods, field));
            }
            exchange.addProperty("add_time", CenterApi.now());
            store.table("score_exchanges").add(exchange);
            addPoints(store, user, -score, "兑换商品: " + Store.str(goods, "goods_name"));
            return Reply.ok("兑换成功", null);
        });
        server.register("/api/score/getMyExchange.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return CenterApi.newestFirst(store.filter("score_exchanges", r -> userId.equals(Store.str(r, "user_id"))));
        });
        // The user confirms receipt of a shipped ("101") exchange.
        server.register("/api/score/confirm.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            JsonObject exchange = store.find("score_exchanges", "order_sn", req.require("order_sn"));
            if (exchange == null || !userId.equals(Store.str(exchange, "user_id"))) throw new ApiException("兑换记录不存在");
            if (!"101".equals(Store.str(exchange, "status"))) throw new ApiException("该商品尚未发货");
            exchange.addProperty("status", "102");
            return Reply.ok("已确认收货", null);
        });
        server.register("/api/score/accountLog.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            List<JsonObject> logs = CenterApi.newestFirst(store.filter("score_logs", r -> userId.equals(Store.str(r, "user_id"))));
            return Store.page(logs, req.intParam("mPage", 1), 20);
        });
    }

    private static JsonObject goods(Store store, ApiRequest req) throws ApiException {
        JsonObject goods = store.find("score_goods", "goods_id", req.require("goods_id"));
        if (goods == null) throw new ApiException("商品不存在");
        return goods;
    }

    /** Adds points (negative to spend) to the user and writes the points log. */
    static void addPoints(Store store, JsonObject user, long points, String desc) {
        user.addProperty("points", CenterApi.num(user, "points") + points);
        JsonObject log = new JsonObject();
        log.addProperty("log_id", store.nextId("score_logs", "log_id"));
        log.addProperty("user_id", Store.str(user, "user_id"));
        log.addProperty("desc", desc);
        log.addProperty("points", (points > 0 ? "+" : "") + points);
        log.addProperty("add_time", CenterApi.now());
        store.table("score_logs").add(log);
    }
}
