// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.*;

// Mall: mall, goods, cart, order.
class MallApi implements Api {
    private Store store;
    /** The group each user's group-buy order joins, from online.html to onlineConfirm; "" starts a group. */
    private final Map<String, String> joining = new HashMap<>();

    @Override
    public void register(ShopServer server) {
        store = server.store();
        server.register("/api/mall/index.html", req -> {
            String cateId = req.param("cate_id", "0");
            JsonObject home = new JsonObject();
            home.add("banner", rows(store.filter("mall_banners", r -> cateId.equals(Store.str(r, "cate_id")))));
            home.add("activity", rows(store.filter("mall_activities", r -> cateId.equals(Store.str(r, "cate_id")))));
            home.add("category", rows(store.filter("mall_categories", r -> cateId.equals(Store.str(r, "pid")))));
            return home;
        });
        server.register("/api/mall/loadGoods.html", req -> {
            String cateId = req.param("cate_id", "0");
            String keywords = req.param("keywords", "");
            return goodsList(store.filter("goods", g -> inCategory(g, cateId)
                    && Store.str(g, "goods_name").contains(keywords)), req.param("sort", "default"));
        });
        server.register("/api/store/index.html", req -> {
            JsonObject shop = storeRow(req.require("store_id")).deepCopy();
            CollectApi.visit(server, req, "mall_store", "store_id", Store.str(shop, "store_id"));
            shop.addProperty("is_collect", CollectApi.collected(store, server.sessions().optionalUser(req), "mall_store", "store_id", Store.str(shop, "store_id")) ? 1 : 0);
            return shop;
        });
        server.register("/api/store/goods.html", req -> {
            String storeId = storeRow(req.require("store_id")).get("store_id").getAsString();
            return goodsList(store.filter("goods", g -> storeId.equals(Store.str(g, "store_id"))), req.param("order", "default"));
        });
        server.register("/api/goods/index.html", req -> {
            JsonObject goods = goodsRow(req.require("goods_id"));
            CollectApi.visit(server, req, "mall_goods", "item_id", Store.str(goods, "goods_id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("is_collect", CollectApi.collected(store, server.sessions().optionalUser(req), "mall_goods", "item_id", Store.str(goods, "goods_id")));
            JsonObject storeInfo = new JsonObject();
            storeInfo.add("store_id", goods.get("store_id"));
            detail.add("store_info", storeInfo);
            JsonObject info = goods.deepCopy();
            JsonArray images = new JsonArray();
            images.add(goods.get("goods_images"));
            info.add("goods_images", goods.has("images") ? goods.get("images") : images);
            info.add("sales", goods.get("sale"));
            if (!goods.has("spec_prop")) info.add("spec_prop", new JsonArray());
            detail.add("goods_info", info);
            detail.add("evaluate", evaluates(goods));
            return detail;
        });
        server.register("/api/goods/evaluate.html", req -> evaluates(goodsRow(req.require("goods_id"))));
        // The goods detail's description page: its picture, price, sales and the choices of each spec.
        server.register("/api/goods/view.html", req -> {
            JsonObject goods = goodsRow(req.require("goods_id"));
            List<String> texts = new ArrayList<>(Arrays.asList("￥" + Store.str(goods, "price"), "已售" + Store.str(goods, "sale")));
            for (JsonElement prop : goods.has("spec_prop") ? goods.getAsJsonArray("spec_prop") : new JsonArray()) {
                List<String> values = new ArrayList<>();
                prop.getAsJsonObject().getAsJsonObject("value").entrySet().forEach(v -> values.add(v.getValue().getAsString()));
                texts.add(prop.getAsJsonObject().get("name").getAsString() + ": " + String.join(" ", values));
            }
            return NewsApi.page(Store.str(goods, "goods_name"), Store.str(goods, "goods_images"), texts.toArray(new String[0]));
        });
        // The detail screen asks for "//api/goods/ass_list.html"; the site serves doubled slashes as single ones.
        Handler assList = req -> {
            String goodsId = Store.str(goodsRow(req.require("goods_id")), "goods_id");
            List<JsonObject> asses = store.filter("goods_ass", a -> goodsId.equals(Store.str(a, "goods_id"))
                    && (!req.has("goods_ass_id") || req.param("goods_ass_id").equals(Store.str(a, "goods_ass_id"))));
            JsonObject ass = asses.isEmpty() ? null : asses.get(0);
            JsonArray list = new JsonArray();
            for (JsonObject u : ass == null ? new ArrayList<JsonObject>()
                    : store.filter("user_ass", u -> Store.str(ass, "goods_ass_id").equals(Store.str(u, "goods_ass_id"))
                    && u.get("number").getAsInt() < ass.get("each_count").getAsInt())) {
                JsonObject user = store.find("users", "user_id", Store.str(u, "user_id"));
                JsonObject item = new JsonObject();
                item.add("user_ass_id", u.get("user_ass_id"));
                item.add("nickname", user.get("nickname"));
                item.add("logo", user.get("avatar"));
                item.addProperty("count", ass.get("each_count").getAsInt() - u.get("number").getAsInt());
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("goods_ass_info", ass);
            answer.add("assemble_list", list);
            return answer;
        };
        server.register("/api/goods/ass_list.html", assList);
        server.register("//api/goods/ass_list.html", assList);

        server.register("/api/cart/index.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonObject cart : store.filter("cart", c -> userId.equals(Store.str(c, "user_id")))) {
                JsonObject goods = goodsRow(Store.str(cart, "goods_id"));
                JsonObject group = stores.computeIfAbsent(Store.str(goods, "store_id"), id -> storeGroup(id));
                JsonObject line = orderLine(goods, Store.str(cart, "spec_key"), cart.get("quantity").getAsInt());
                line.add("cart_id", cart.get("cart_id"));
                group.getAsJsonArray("goods_list").add(line);
            }
            return stores.values();
        });
        server.register("/api/cart/add.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            JsonObject goods = goodsRow(req.require("goods_id"));
            String spec = req.param("spec", "");
            specValue(goods, spec);
            JsonObject cart = cartRow(userId, Store.str(goods, "goods_id"), spec);
            int quantity = req.intParam("quantity", 1) + (cart == null ? 0 : cart.get("quantity").getAsInt());
            checkStock(goods, quantity);
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("user_id", userId);
                cart.add("goods_id", goods.get("goods_id"));
                cart.addProperty("spec_key", spec);
                store.insert("cart", "cart_id", cart);
            }
            cart.addProperty("quantity", quantity);
            return Reply.ok("加入购物车成功", true);
        });
        server.register("/api/cart/quantity.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            JsonObject cart = cartRow(userId, req.require("goods_id"), req.param("spec", ""));
            int quantity = req.intParam("quantity");
            if (cart == null) throw new ApiException("购物车中没有该商品");
            if (quantity < 1) throw new ApiException("数量不能小于1");
            checkStock(goodsRow(Store.str(cart, "goods_id")), quantity);
            cart.addProperty("quantity", quantity);
            return true;
        });
        server.register("/api/cart/batchDelete.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            Set<String> ids = new HashSet<>();
            for (JsonElement id : JsonParser.parseString(req.require("cart_ids")).getAsJsonArray()) ids.add(id.getAsString());
            return store.remove("cart", c -> userId.equals(Store.str(c, "user_id")) && ids.contains(Store.str(c, "cart_id"))) > 0;
        });

        server.register("/api/order/online.html", req -> {
            JsonObject user = server.sessions().user(req);
            JsonObject preview = orderPreview(req);
            if ("ass".equals(req.param("type"))) {
                String userAssId = req.param("user_ass_id", "");
                if (!userAssId.isEmpty() && store.find("user_ass", "user_ass_id", userAssId) == null) throw new ApiException("拼团不存在");
                joining.put(Store.str(user, "user_id"), userAssId);
            }
            return preview;
        });
        server.register("/api/order/onlineConfirm.html", req -> {
            JsonObject user = server.sessions().user(req);
            String userId = Store.str(user, "user_id");
            JsonObject preview = orderPreview(req);
            JsonObject address = store.find("addresses", "address_id", req.param("address_id", ""));
            if (address == null || !userId.equals(Store.str(address, "user_id"))) throw new ApiException("请选择收货地址");
            String orderSn = "M" + System.currentTimeMillis() + store.nextId("orders", "order_id");
            String joined = "ass".equals(req.param("type")) ? joining.remove(userId) : null;
            for (JsonElement group : preview.getAsJsonArray("data")) {
                JsonArray goodsList = new JsonArray();
                BigDecimal amount = BigDecimal.ZERO;
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("goods_list")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject goods = goodsRow(Store.str(line, "goods_id"));
                    int quantity = line.get("quantity").getAsInt();
                    goods.addProperty("stock", goods.get("stock").getAsInt() - quantity);
                    amount = amount.add(line.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity)));
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"goods_id", "goods_name", "goods_images", "price", "quantity"}) item.add(f, line.get(f));
                    item.add("spec", line.get("spec_value"));
                    goodsList.add(item);
                    if ("cart".equals(req.param("type"))) store.remove("cart", "cart_id", Store.str(line, "cart_id"));
                }
                JsonObject info = new JsonObject();
                info.addProperty("order_sn", orderSn);
                info.addProperty("order_amount", amount.toPlainString());
                info.addProperty("status", 100);
                JsonObject order = new JsonObject();
                order.addProperty("user_id", userId);
                order.addProperty("address_id", Store.str(address, "address_id"));
                order.add("store_info", group.getAsJsonObject().get("store_info"));
                order.add("order_info", info);
                order.add("goods_list", goodsList);
                if (joined != null) { // a group to join, or one to start of the goods' group buy
                    JsonObject first = group.getAsJsonObject().getAsJsonArray("goods_list").get(0).getAsJsonObject();
                    JsonObject ass = first.has("goods_ass_id") ? store.find("goods_ass", "goods_ass_id", Store.str(first, "goods_ass_id"))
                            : store.find("goods_ass", "goods_id", Store.str(first, "goods_id"));
                    order.addProperty("user_ass_id", joined);
                    if (ass != null) order.add("goods_ass_id", ass.get("goods_ass_id"));
                }
                store.insert("orders", "order_id", order);
                info.add("order_id", order.get("order_id"));
            }
            return Reply.ok("下单成功", orderSn);
        });
        server.register("/api/order/onlineToPayment.html", req -> pay(server, req));
    }

    /**
     * Pays the signed-in user's unpaid orders of order_sn: a GET without type answers the amount (the order tab's
     * pay screen), alipay or wechat what their billing services take; balance, or a POST without type (the mall's
     * pay screen), takes the money from the user's balance.
     */
    static Object pay(ShopServer server, ApiRequest req) throws ApiException {
        Store store = server.store();
        JsonObject user = server.sessions().user(req);
        String orderSn = req.require("order_sn");
        List<JsonObject> orders = store.filter("orders", o -> Store.str(user, "user_id").equals(Store.str(o, "user_id"))
                && o.has("order_info") && orderSn.equals(Store.str(o.getAsJsonObject("order_info"), "order_sn"))
                && o.getAsJsonObject("order_info").get("status").getAsInt() == 100);
        if (orders.isEmpty()) throw new ApiException("订单不存在或已支付");
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject o : orders) amount = amount.add(o.getAsJsonObject("order_info").get("order_amount").getAsBigDecimal());
        String type = req.param("type", "");
        if (type.isEmpty() && req.method().equals("POST")) type = "balance";
        switch (type) {
            case "": { // what the order tab's pay screen shows before paying
                JsonObject order = new JsonObject();
                order.addProperty("order_sn", orderSn);
                order.addProperty("amount", amount.toPlainString());
                return order;
            }
            case "alipay": // the signed order string the cashier is opened with
                // The string holds only the order number and the amount, with no app id and no
                // sign field. The order strings that Alipay's app payment takes carry both.
                return "out_trade_no=" + orderSn + "&total_amount=" + amount.toPlainString();
            case "wechat": { // the prepaid order the WeChat client is opened with
                JsonObject pay = new JsonObject();
                pay.addProperty("partnerid", "shop");
                pay.addProperty("prepayid", "wx" + orderSn);
                pay.addProperty("package", "Sign=WXPay");
                pay.addProperty("noncestr", Sessions.md5(orderSn));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is an MD5 of the JSON text of the fields above. WeChat Pay's app
                // sign is instead computed over the fields as sorted key=value pairs joined with
                // the merchant key.
                pay.addProperty("sign", Sessions.md5(pay.toString()));
                return pay;
            }
            case "balance": {
                BigDecimal money = new BigDecimal(Store.str(user, "money") == null ? "0" : Store.str(user, "money"));
                if (money.compareTo(amount) < 0) throw new ApiException("余额不足");
                user.addProperty("money", money.subtract(amount).toPlainString());
                for (JsonObject o : orders) {
                    o.getAsJsonObject("order_info").addProperty("status", 110);
                    joinGroup(store, user, o);
                    for (JsonElement item : o.getAsJsonArray("goods_list")) {
                        JsonObject goods = store.find("goods", "goods_id", Store.str(item.getAsJsonObject(), "goods_id"));
                        if (goods != null && goods.has("sale")) {
                            goods.addProperty("sale", goods.get("sale").getAsInt() + item.getAsJsonObject().get("quantity").getAsInt());
                        }
                    }
                }
                return Reply.ok("支付成功", null);
            }
            default:
                throw new ApiException("请选择支付方式");
        }
    }


    /** A paid group-buy order: one more member of the group it joins, or a new group of its goods' group buy. */
    private static void joinGroup(Store store, JsonObject user, JsonObject order) {
        if (!order.has("user_ass_id")) return;
        JsonObject group = store.find("user_ass", "user_ass_id", Store.str(order, "user_ass_id"));
        if (group != null) {
            group.addProperty("number", group.get("number").getAsInt() + 1);
        } else if (order.has("goods_ass_id")) {
            JsonObject row = new JsonObject();
            row.add("goods_ass_id", order.get("goods_ass_id"));
            row.add("user_id", user.get("user_id"));
            row.addProperty("number", 1);
            store.insert("user_ass", "user_ass_id", row);
        }
    }

    /** A mall goods belongs to the category or to one of its sub-categories; "0" is the whole mall. */
    private boolean inCategory(JsonObject goods, String cateId) {
        JsonObject cate = store.find("mall_categories", "cate_id", Store.str(goods, "cate_id"));
        return cate != null && (cateId.equals("0") || cateId.equals(Store.str(cate, "cate_id")) || cateId.equals(Store.str(cate, "pid")));
    }

    /** Sorted by sort ("sale", "price", "news", else by id) as MallListBeans. */
    private JsonArray goodsList(List<JsonObject> goods, String sort) {
        Comparator<JsonObject> order = Comparator.comparing(g -> g.get("goods_id").getAsLong());
        if (sort.equals("sale")) order = Comparator.comparing((JsonObject g) -> g.get("sale").getAsInt()).reversed();
        if (sort.equals("price")) order = Comparator.comparing(g -> g.get("price").getAsBigDecimal());
        if (sort.equals("news")) order = Comparator.comparing((JsonObject g) -> g.get("add_time").getAsLong()).reversed();
        goods.sort(order);
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"goods_id", "goods_name", "goods_images", "price", "sale"}) item.add(f, g.get(f));
            list.add(item);
        }
        return list;
    }

    private JsonObject goodsRow(String goodsId) throws ApiException {
        JsonObject goods = store.find("goods", "goods_id", goodsId);
        if (goods == null) throw new ApiException("商品不存在");
        return goods;
    }

    private JsonObject storeRow(String storeId) throws ApiException {
        JsonObject shop = store.find("stores", "store_id", storeId);
        if (shop == null) throw new ApiException("店铺不存在");
        return shop;
    }

    private JsonObject storeGroup(String storeId) {
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("store_id", storeId);
        storeInfo.add("store_name", store.find("stores", "store_id", storeId).get("store_name"));
        JsonObject group = new JsonObject();
        group.add("store_info", storeInfo);
        group.add("goods_list", new JsonArray());
        return group;
    }

    private JsonObject cartRow(String userId, String goodsId, String spec) {
        List<JsonObject> rows = store.filter("cart", c -> userId.equals(Store.str(c, "user_id"))
                && goodsId.equals(Store.str(c, "goods_id")) && spec.equals(Store.str(c, "spec_key")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void checkStock(JsonObject goods, int quantity) throws ApiException {
        if (!goods.has("stock") || quantity > goods.get("stock").getAsInt()) throw new ApiException("库存不足");
    }

    /** The shown values of spec keys "k1::k2", one key of each spec_prop; ApiException when one is missing. */
    private static String specValue(JsonObject goods, String spec) throws ApiException {
        List<String> keys = Arrays.asList(spec.split("::"));
        StringBuilder value = new StringBuilder();
        for (JsonElement prop : goods.has("spec_prop") ? goods.getAsJsonArray("spec_prop") : new JsonArray()) {
            String chosen = null;
            for (Map.Entry<String, JsonElement> v : prop.getAsJsonObject().getAsJsonObject("value").entrySet()) {
                if (keys.contains(v.getKey())) chosen = v.getValue().getAsString();
            }
            if (chosen == null) throw new ApiException("请选择" + prop.getAsJsonObject().get("name").getAsString());
            value.append(value.length() > 0 ? " " : "").append(chosen);
        }
        return value.toString();
    }

    /** One OrderOnlineBean.DataBean.GoodsListBean. */
    private static JsonObject orderLine(JsonObject goods, String spec, int quantity) throws ApiException {
        JsonObject line = new JsonObject();
        for (String f : new String[]{"goods_id", "goods_name", "goods_images", "price"}) line.add(f, goods.get(f));
        line.addProperty("spec_key", spec);
        line.addProperty("spec_value", specValue(goods, spec));
        line.addProperty("quantity", quantity);
        return line;
    }

    /** The OrderOnlineBean of the "data" items: grouped by store, checked against the stock, with totals. */
    private JsonObject orderPreview(ApiRequest req) throws ApiException {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : JsonParser.parseString(req.require("data")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goodsRow(Store.str(item, "goods_id"));
            int quantity = item.get("quantity").getAsInt();
            if (quantity < 1) throw new ApiException("数量不能小于1");
            checkStock(goods, quantity);
            JsonObject line = orderLine(goods, Store.str(item, "spec") == null ? "" : Store.str(item, "spec"), quantity);
            line.add("cart_id", item.get("cart_id"));
            JsonObject ass = item.has("goods_ass_id") ? store.find("goods_ass", "goods_ass_id", Store.str(item, "goods_ass_id")) : null;
            if (ass != null) {
                line.add("goods_ass_id", ass.get("goods_ass_id"));
                line.add("price", ass.get("ass_price"));
            }
            stores.computeIfAbsent(Store.str(goods, "store_id"), this::storeGroup).getAsJsonArray("goods_list").add(line);
            count += quantity;
            amount = amount.add(line.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity)));
        }
        if (count == 0) throw new ApiException("请选择商品");
        JsonObject statistics = new JsonObject();
        statistics.addProperty("quantity", count);
        statistics.addProperty("amount", amount.toPlainString());
        JsonObject preview = new JsonObject();
        preview.add("data", rows(new ArrayList<>(stores.values())));
        preview.add("statistics", statistics);
        return preview;
    }

    /** The goods' evaluations and its order reviews as EvaluateBeans, newest first; an anonymous review without the user. */
    private JsonArray evaluates(JsonObject goods) {
        List<JsonObject> rows = store.filter("goods_evaluates", r -> Store.str(goods, "goods_id").equals(Store.str(r, "goods_id")));
        rows.addAll(OrderApi.reviews(store, "goods_id", Store.str(goods, "goods_id")));
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("add_time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject user = store.find("users", "user_id", Store.str(r, "user_id"));
            JsonObject item = r.deepCopy();
            boolean anonymous = "1".equals(Store.str(r, "anonymous"));
            item.addProperty("nickname", anonymous ? "匿名用户" : Store.str(user, "nickname"));
            item.addProperty("logo", anonymous ? "" : Store.str(user, "avatar"));
            list.add(item);
        }
        return list;
    }

    private static JsonArray rows(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject r : rows) array.add(r);
        return array;
    }
}
