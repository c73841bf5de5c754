// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Mine: center, account, message, sign, feedback, my evaluations, address.
class CenterApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        Sessions sessions = server.sessions();

        // The mine tab's summary; uauth/cauth from the "certifications" rows (type personal/company) of the user.
        server.register("/api/center/index.html", req -> {
            JsonObject user = sessions.user(req);
            String userId = Store.str(user, "user_id");
            JsonObject data = new JsonObject();
            data.addProperty("nickname", Store.str(user, "nickname"));
            data.addProperty("id_str", userId);
            data.addProperty("logo", Store.str(user, "avatar"));
            data.addProperty("points", num(user, "points"));
            data.addProperty("sign_number", store.filter("signs", r -> userId.equals(Store.str(r, "user_id"))).size());
            data.addProperty("level", num(user, "level"));
            data.addProperty("uauth", certified(store, userId, "personal"));
            data.addProperty("cauth", certified(store, userId, "company"));
            data.addProperty("recommend", "http://shop.example/api/passport/register.html?recommend=" + userId);
            JsonObject publishParam = new JsonObject();
            for (JsonObject section : store.table("publish_params")) {
                JsonObject param = section.deepCopy();
                param.remove("section");
                publishParam.add(Store.str(section, "section"), param);
            }
            data.add("publish_param", publishParam);
            return data;
        });
        server.register("/api/center/setInfo.html", req -> {
            JsonObject user = sessions.user(req);
            user.addProperty("nickname", req.require("nickname").trim());
            if (req.has("logo")) user.addProperty("avatar", req.param("logo"));
            return Reply.ok("保存成功", true);
        });
        server.register("/api/center/recommend.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return newestFirst(store.filter("recommends", r -> userId.equals(Store.str(r, "user_id"))));
        });

        server.register("/api/account/index.html", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("money", String.format("%.2f", money(sessions.user(req))));
            return data;
        });
        server.register("/api/account/log.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return newestFirst(store.filter("account_logs", r -> userId.equals(Store.str(r, "user_id"))));
        });
        server.register("/api/account/card.html", req -> store.table("recharge_cards"));
        // Makes an unpaid recharge order; the balance changes only once it is paid.
        server.register("/api/account/recharge.html", req -> {
            JsonObject user = sessions.user(req);
            JsonObject card = store.find("recharge_cards", "id", req.require("id"));
            String type = req.param("type", "alipay");
            if (card == null) throw new ApiException("充值金额不存在");
            if (!type.equals("alipay") && !type.equals("wechat")) throw new ApiException("支付方式错误");
            JsonObject recharge = new JsonObject();
            recharge.addProperty("recharge_id", store.nextId("recharges", "recharge_id"));
            recharge.addProperty("user_id", Store.str(user, "user_id"));
            recharge.addProperty("money", Store.str(card, "money"));
            recharge.addProperty("type", type);
            recharge.addProperty("status", "unpaid");
            store.table("recharges").add(recharge);
            String sn = "R" + Store.str(recharge, "recharge_id");
            if (type.equals("alipay")) {
                return "out_trade_no=" + sn + "&total_amount=" + Store.str(card, "money") + "&subject=账户充值";
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "shop");
            wx.addProperty("prepayid", sn);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Sessions.md5(sn).substring(0, 16));
            wx.addProperty("timestamp", String.valueOf(now()));
            wx.addProperty("sign", Sessions.md5(sn + wx.get("timestamp").getAsString()));
            return wx;
        });

        server.register("/api/message/index.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return newestFirst(store.filter("messages", r -> userId.equals(Store.str(r, "user_id"))));
        });

        server.register("/api/sign/index.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            int signed = store.filter("signs", r -> userId.equals(Store.str(r, "user_id"))).size();
            JsonArray activities = new JsonArray();
            for (JsonObject a : store.table("sign_activities")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.str(a, "id"));
                item.addProperty("title", Store.str(a, "title"));
                item.addProperty("desc", Store.str(a, "desc"));
                item.addProperty("is_allow", signed >= num(a, "days") && !claimed(store, userId, Store.str(a, "id")));
                activities.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("sign_number", signed);
            data.add("activity_list", activities);
            return data;
        });
        server.register("/api/sign/getData.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return store.filter("signs", r -> userId.equals(Store.str(r, "user_id")));
        });
        // One sign a day, worth 5 points.
        server.register("/api/sign/execute.html", req -> {
            JsonObject user = sessions.user(req);
            String userId = Store.str(user, "user_id");
            long todayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            if (!store.filter("signs", r -> userId.equals(Store.str(r, "user_id")) && num(r, "add_time") >= todayStart).isEmpty()) {
                throw new ApiException("今日已签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("sign_id", store.nextId("signs", "sign_id"));
            sign.addProperty("user_id", userId);
            sign.addProperty("add_time", now());
            store.table("signs").add(sign);
            ScoreApi.addPoints(store, user, 5, "每日签到");
            return Reply.ok("签到成功，获得5积分", true);
        });
        server.register("/api/sign/exchange.html", req -> {
            JsonObject user = sessions.user(req);
            String userId = Store.str(user, "user_id");
            JsonObject activity = store.find("sign_activities", "id", req.require("id"));
            if (activity == null) throw new ApiException("活动不存在");
            if (claimed(store, userId, Store.str(activity, "id"))) throw new ApiException("已领取");
            if (store.filter("signs", r -> userId.equals(Store.str(r, "user_id"))).size() < num(activity, "days")) {
                throw new ApiException("签到天数不足");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("claim_id", store.nextId("sign_claims", "claim_id"));
            claim.addProperty("user_id", userId);
            claim.addProperty("activity_id", Store.str(activity, "id"));
            store.table("sign_claims").add(claim);
            ScoreApi.addPoints(store, user, (int) num(activity, "points"), Store.str(activity, "title"));
            return Reply.ok("领取成功", true);
        });

        server.register("/api/feedback/add.html", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("feedback_id", store.nextId("feedbacks", "feedback_id"));
            row.addProperty("user_id", Store.str(sessions.user(req), "user_id"));
            String content = req.param("content", "").trim();
            if (content.isEmpty()) throw new ApiException("请输入内容");
            row.addProperty("content", content);
            row.addProperty("add_time", now());
            store.table("feedbacks").add(row);
            return true;
        });

        // The user's reviews of orders (rows with an order_id), each with the goods or store reviewed.
        server.register("/api/myEvaluate/index.html", req -> {
            JsonObject user = sessions.user(req);
            String userId = Store.str(user, "user_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : newestFirst(store.filter("comments", r -> userId.equals(Store.str(r, "user_id")) && r.has("order_id")))) {
                JsonObject goods = store.find("goods", "goods_id", Store.str(c, "goods_id"));
                JsonObject shop = store.find("stores", "store_id", Store.str(c, "store_id"));
                JsonObject data = new JsonObject();
                data.addProperty("goods_name", goods != null ? Store.str(goods, "goods_name") : shop != null ? Store.str(shop, "store_name") : "");
                data.addProperty("price", goods != null ? Store.str(goods, "price") : shop != null ? Store.str(shop, "price") : "");
                data.addProperty("distance", shop != null ? Store.str(shop, "distance") : "");
                JsonObject item = new JsonObject();
                item.addProperty("nickname", Store.str(user, "nickname"));
                item.addProperty("logo", Store.str(user, "avatar"));
                item.addProperty("content", Store.str(c, "content"));
                item.addProperty("rank", c.has("rank") ? Store.str(c, "rank") : "0");
                item.addProperty("add_time", num(c, "add_time"));
                item.add("data", data);
                list.add(item);
            }
            return list;
        });

        server.register("/api/address/index.html", req -> {
            String userId = Store.str(sessions.user(req), "user_id");
            return store.filter("addresses", r -> userId.equals(Store.str(r, "user_id")));
        });
        server.register("/api/address/add.html", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("address_id", store.nextId("addresses", "address_id"));
            row.addProperty("user_id", Store.str(sessions.user(req), "user_id"));
            fillAddress(store, req, row);
            store.table("addresses").add(row);
            return Reply.ok("添加成功", true);
        });
        server.register("/api/address/edit.html", req -> {
            fillAddress(store, req, ownAddress(store, sessions, req));
            return Reply.ok("修改成功", true);
        });
        server.register("/api/address/delete.html", req -> {
            store.table("addresses").remove(ownAddress(store, sessions, req));
            return Reply.ok("删除成功", true);
        });
        server.register("/api/address/setDefault.html", req -> {
            JsonObject row = ownAddress(store, sessions, req);
            clearDefault(store, Store.str(row, "user_id"));
            row.addProperty("is_default", "1");
            return Reply.ok("设置成功", true);
        });
    }

    private static JsonObject ownAddress(Store store, Sessions sessions, ApiRequest req) throws ApiException {
        String userId = Store.str(sessions.user(req), "user_id");
        JsonObject row = store.find("addresses", "address_id", req.require("address_id"));
        if (row == null || !userId.equals(Store.str(row, "user_id"))) throw new ApiException("地址不存在");
        return row;
    }

    private static void fillAddress(Store store, ApiRequest req, JsonObject row) throws ApiException {
        String mobile = req.require("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiException("手机号码格式不正确");
        row.addProperty("consignee", req.require("consignee").trim());
        row.addProperty("mobile", mobile);
        row.addProperty("building_name", req.require("building_name").trim());
        boolean isDefault = "1".equals(req.param("is_default"));
        if (isDefault) clearDefault(store, Store.str(row, "user_id"));
        row.addProperty("is_default", isDefault ? "1" : "0");
    }

    private static void clearDefault(Store store, String userId) {
        for (JsonObject r : store.filter("addresses", a -> userId.equals(Store.str(a, "user_id")))) {
            r.addProperty("is_default", "0");
        }
    }

    private static boolean certified(Store store, String userId, String type) {
        return !store.filter("certifications", r -> userId.equals(Store.str(r, "user_id")) && type.equals(Store.str(r, "type"))).isEmpty();
    }

    private static boolean claimed(Store store, String userId, String activityId) {
        return !store.filter("sign_claims", r -> userId.equals(Store.str(r, "user_id")) && activityId.equals(Store.str(r, "activity_id"))).isEmpty();
    }

    static double money(JsonObject user) {
        String money = Store.str(user, "money");
        return money == null ? 0 : Double.parseDouble(money);
    }

    /** A whole-number field, 0 when absent. */
    static long num(JsonObject row, String field) {
        String value = Store.str(row, field);
        return value == null ? 0 : Long.parseLong(value);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** By add_time, newest first (later rows first among equal times). */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        rows.sort((a, b) -> Long.compare(num(b, "add_time"), num(a, "add_time")));
        return rows;
    }
}
