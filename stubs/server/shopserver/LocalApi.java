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
            home.add("banner", Store.pick(store.filter("banners", r -> "local".equals(Store.str(r, "place"))
                    && cateId.equals(Store.str(r, "cate_id"))), "images", "type", "data"));
            home.add("activity", Store.pick(store.filter("local_activities", r -> cateId.equals(Store.str(r, "cate_id"))), "logo"));
            home.add("category", Store.pick(subCates(store, cateId), "cate_id", "cate_name", "icon", "param"));
            return home;
        });
        server.register("/api/screen/service.html", req -> {
            JsonObject screen = new JsonObject();
            for (String group : new String[]{"distance", "price", "screen"}) {
                screen.add(group, Store.pick(store.filter("local_screen", r -> group.equals(Store.str(r, "group"))), "text", "value"));
            }
            screen.add("cate_list", Store.pick(subCates(store, req.param("cate_id", "0")), "cate_id", "cate_name"));
            return screen;
        });
        server.register("/api/local/getLocalStore.html", req -> Store.pick(stores(store, req, r -> true), LIST_FIELDS));
        // VIP cards are store goods; the app reads each card's goods_id as store_id.
        server.register("/api/local/vipGoodsList.html", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : stores(store, req, r -> true)) {
                for (JsonObject goods : store.filter("store_goods", g -> g.has("vip") && g.get("vip").getAsBoolean()
                        && Objects.equals(Store.str(g, "store_id"), Store.str(row, "store_id")))) {
                    JsonObject item = Store.pick(row, "telphone");
                    item.add("store_id", goods.get("goods_id"));
                    item.add("store_name", goods.get("goods_name"));
                    item.add("price", goods.get("price"));
                    item.add("logo", goods.get("goods_images"));
                    list.add(item);
                }
            }
            return list;
        });
        server.register("/api/local/store.html", req -> {
            JsonObject row = storeRow(store, req.param("store_id"));
            CollectApi.visit(server, req, "city_store", "store_id", Store.str(row, "store_id"));
            JsonObject info = Store.pick(row, "store_id", "store_name", "address", "distance", "popularity", "price", "desc",
                    "ratio", "ratio_str", "company");
            // Every store opens in the shape the detail screens read: the pictures as lists, and a company of its own.
            info.add("banner", pictures(row, "banner", Store.str(row, "logo")));
            info.add("team", pictures(row, "team", null));
            if (!info.has("company")) {
                JsonObject company = new JsonObject();
                company.add("company_name", row.get("store_name"));
                company.addProperty("company_contacts", "");
                company.addProperty("company_size", "");
                company.addProperty("company_business", Store.str(row, "desc"));
                info.add("company", company);
            }
            info.addProperty("telephone", Store.str(row, "telphone"));
            info.addProperty("is_collect", CollectApi.collected(store, sessions.optionalUser(req), "city_store", "store_id", Store.str(row, "store_id")));
            List<JsonObject> evaluates = evaluates(store, "store_id", Store.str(row, "store_id"));
            addStars(info, row, evaluates);
            info.add("evaluate_list", evaluateList(store, evaluates));
            JsonObject goods = new JsonObject();
            goods.add("data", Store.pick(store.filter("store_goods", g -> Objects.equals(Store.str(g, "store_id"), Store.str(row, "store_id"))),
                    "goods_id", "goods_images", "goods_name", "price", "ratio", "sale", "tips"));
            info.add("goods_list", goods);
            info.add("case", goods);
            JsonObject detail = new JsonObject();
            detail.add("store_info", info);
            return detail;
        });
        server.register("/api/local/storeGoodsList.html", req -> {
            String storeId = Store.str(storeRow(store, req.param("store_id")), "store_id");
            return Store.pick(store.filter("store_goods", g -> storeId.equals(Store.str(g, "store_id"))),
                    "goods_id", "goods_name", "goods_images", "price", "sale", "ratio", "tips");
        });
        server.register("/api/local/storeGoodsDetail.html", req -> {
            JsonObject goods = store.find("store_goods", "goods_id", req.param("goods_id", ""));
            if (goods == null) throw new ApiException("商品不存在");
            JsonObject row = storeRow(store, Store.str(goods, "store_id"));
            CollectApi.visit(server, req, "city_goods", "item_id", Store.str(goods, "goods_id"));
            JsonObject info = Store.pick(goods, "goods_id", "goods_name", "price", "tips", "ratio", "ratio_str", "banner");
            info.addProperty("is_collect", CollectApi.collected(store, sessions.optionalUser(req), "city_goods", "item_id", Store.str(goods, "goods_id")));
            info.add("evaluate_list", evaluateList(store, evaluates(store, "goods_id", Store.str(goods, "goods_id"))));
            JsonObject storeInfo = Store.pick(row, "store_id", "address", "distance");
            storeInfo.addProperty("telephone", Store.str(row, "telphone"));
            addStars(storeInfo, row, evaluates(store, "store_id", Store.str(row, "store_id")));
            JsonObject detail = new JsonObject();
            detail.add("goods_info", info);
            detail.add("store_info", storeInfo);
            return detail;
        });
        server.register("/api/local/storeEvaluate.html", req ->
                evaluateList(store, evaluates(store, "store_id", Store.str(storeRow(store, req.param("store_id")), "store_id"))));
        orders(server, store, sessions);
    }

    private static void orders(ShopServer server, Store store, Sessions sessions) {
        // Booking a service: the amount is the service price times the square sent (when sent), less the coupon.
        server.register("/api/order/index.html", req -> {
            JsonObject user = sessions.user(req);
            JsonObject service = store.find("services", "service_id", req.param("service_id", ""));
            if (service == null) throw new ApiException("服务不存在");
            JsonObject address = store.find("addresses", "address_id", req.param("address_id", ""));
            if (address == null || !Objects.equals(Store.str(address, "user_id"), Store.str(user, "user_id"))) {
                throw new ApiException("请选择服务地址");
            }
            String square = req.param("square", "");
            double amount = num(service, "price") * (square.isEmpty() ? 1 : Double.parseDouble(square));
            JsonObject held = heldCoupon(store, user, req.param("coupon_id", ""), null);
            amount = Math.max(0, amount - couponMoney(store, held));
            if (held != null) held.addProperty("status", 1);
            JsonObject order = newOrder(store, user, Store.str(service, "service_name"), amount);
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_name", Store.str(service, "service_name"));
            goods.addProperty("goods_images", Store.str(service, "service_images"));
            goods.addProperty("spec", Store.str(service, "unit"));
            goods.addProperty("price", Store.str(service, "price"));
            goods.addProperty("quantity", square.isEmpty() ? "1" : square);
            order.get("goods_list").getAsJsonArray().add(goods);
            for (String f : new String[]{"service_id", "address_id", "coupon_id", "service_time", "remark", "is_appoint"}) {
                order.addProperty(f, req.param(f, ""));
            }
            JsonObject reply = new JsonObject();
            reply.add("order_sn", order.getAsJsonObject("order_info").get("order_sn"));
            reply.add("amount", order.getAsJsonObject("order_info").get("order_amount"));
            return reply;
        });
        // Paying a store offline: the store's (or the product's) discount, then the coupon, give the amount due.
        server.register("/api/order/offline.html", req -> {
            JsonObject user = sessions.user(req);
            JsonObject row = storeRow(store, req.param("store_id"));
            double input = req.has("amount") ? Double.parseDouble(req.param("amount")) : 0;
            if (input <= 0) throw new ApiException("请输入消费金额");
            JsonObject goods = store.find("store_goods", "goods_id", req.param("goods_id", "0"));
            String ratio = goods != null && num(goods, "ratio") > 0 ? Store.str(goods, "ratio") : Store.str(row, "ratio");
            double discounted = Math.round(input * ratioOf(ratio) * 100) / 100.0;
            String couponId = req.param("coupon_id", "");
            JsonObject held = heldCoupon(store, user, couponId, Store.str(row, "store_id"));
            double due = Math.max(0, discounted - couponMoney(store, held));
            String type = req.param("type", "alipay");
            if (type.equals("balance") && num(user, "money") < due) throw new ApiException("余额不足");
            JsonObject order = newOrder(store, user, Store.str(row, "store_name"), due);
            order.addProperty("order_type", "offline");
            order.addProperty("store_id", Store.str(row, "store_id"));
            order.getAsJsonObject("store_info").add("store_id", row.get("store_id"));
            order.addProperty("amount", String.format("%.2f", input));
            order.addProperty("discount", String.format("%.2f", input - discounted));
            order.addProperty("coupon_id", couponId);
            JsonObject info = order.getAsJsonObject("order_info");
            Object data = pay(user, type, Store.str(info, "order_sn"), due, () -> {
                info.addProperty("status", 104); // paid at the store: done, to be reviewed
                if (held != null) held.addProperty("status", 1);
            });
            JsonObject reply = new JsonObject();
            reply.addProperty("order_id", Store.str(info, "order_id"));
            if (data instanceof JsonObject) reply.add("data", (JsonObject) data);
            else if (data instanceof Reply) reply.addProperty("data", true);
            else reply.addProperty("data", (String) data);
            return reply;
        });
    }

    /** A field of pictures as a list: a list as it is, one picture as a list of it, none as a list of def (empty when null). */
    private static JsonArray pictures(JsonObject row, String field, String def) {
        JsonElement value = row.get(field);
        if (value != null && value.isJsonArray()) return value.getAsJsonArray().deepCopy();
        JsonArray list = new JsonArray();
        String one = value != null && value.isJsonPrimitive() ? value.getAsString() : def;
        if (one != null) list.add(one);
        return list;
    }

    /** "9折" → 0.9; no discount → 1. */
    private static double ratioOf(String ratio) {
        String number = ratio == null ? "" : ratio.replaceAll("[^0-9.]", "");
        return number.isEmpty() ? 1 : Double.parseDouble(number) / 10;
    }

    /** A new unpaid order (status 100) in ui.order.model.OrderBean's shape. */
    private static JsonObject newOrder(Store store, JsonObject user, String storeName, double amount) {
        long id = store.nextId("orders", "order_id");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("user_id", Store.str(user, "user_id"));
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("store_name", storeName);
        order.add("store_info", storeInfo);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", String.valueOf(id));
        info.addProperty("order_sn", String.format("L%d%06d", System.currentTimeMillis() / 1000, id));
        info.addProperty("order_amount", String.format("%.2f", amount));
        info.addProperty("status", 100);
        order.add("order_info", info);
        order.add("goods_list", new JsonArray());
        store.table("orders").add(order);
        return order;
    }

    /** The user's unused holding of the coupon (of that store, when storeId is not null); null for no coupon. */
    private static JsonObject heldCoupon(Store store, JsonObject user, String couponId, String storeId) throws ApiException {
        if (couponId.isEmpty()) return null;
        JsonObject coupon = store.find("coupons", "coupon_id", couponId);
        List<JsonObject> mine = store.filter("user_coupons", r -> couponId.equals(Store.str(r, "coupon_id"))
                && "0".equals(Store.str(r, "status")) && Objects.equals(Store.str(user, "user_id"), Store.str(r, "user_id")));
        if (coupon == null || mine.isEmpty() || (storeId != null && !storeId.equals(Store.str(coupon, "store_id")))) {
            throw new ApiException("优惠券不可用");
        }
        return mine.get(0);
    }

    private static double couponMoney(Store store, JsonObject held) {
        return held == null ? 0 : num(store.find("coupons", "coupon_id", Store.str(held, "coupon_id")), "coupon_price");
    }

    /** balance: paid from the user's money (then onPaid runs), true; alipay: the order string; wechat: the pay parameters. */
    private static Object pay(JsonObject user, String type, String sn, double amount, Runnable onPaid) throws ApiException {
        switch (type) {
            case "balance":
                user.addProperty("money", String.format("%.2f", num(user, "money") - amount));
                onPaid.run();
                return Reply.ok("支付成功", true);
            // The WeChat branch sends an empty appid and a sign that is only an MD5 of "wx", the
            // order number and the amount. WeChat Pay's app payment expects the registered app id
            // and a signature over the sorted parameters made with the merchant key, so these
            // values differ from real pay parameters.
            case "wechat":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "");
                wx.addProperty("partnerid", "shop");
                wx.addProperty("prepayid", "wx" + sn);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", sn);
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", Sessions.md5("wx" + sn + amount));
                return wx;
            default:
                // The Alipay branch's order string holds only out_trade_no, total_amount and an
                // MD5 sign. An Alipay app order string also carries fields such as app_id, method
                // and biz_content, and is signed with the merchant's RSA key.
                return "out_trade_no=" + sn + "&total_amount=" + String.format("%.2f", amount) + "&sign=" + Sessions.md5(sn + amount);
        }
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

    /** A store's (or a store goods') evaluations; a store's also holds the reviews of its orders. */
    private static List<JsonObject> evaluates(Store store, String field, String id) {
        List<JsonObject> rows = store.filter("store_evaluates", r -> Objects.equals(id, Store.str(r, field)));
        if (field.equals("store_id")) rows.addAll(OrderApi.reviews(store, field, id));
        return rows;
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
            JsonObject item = Store.pick(e, "content", "star", "add_time");
            JsonObject user = store.find("users", "user_id", Store.str(e, "user_id"));
            item.addProperty("nickname", user == null ? "" : Store.str(user, "nickname"));
            item.addProperty("logo", user == null ? "" : Store.str(user, "avatar"));
            list.add(item);
        }
        return list;
    }
}
