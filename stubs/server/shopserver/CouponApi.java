// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

// Coupons: the coupon tab (take one) and my coupons (unused, used, expired; send, delete, a store's).
// "coupons": {coupon_id, store_id, store_name, logo, cate_id, cate_name, coupon_price, coupon_explain, title, use_time
// (yyyy-MM-dd, the last day, or a range "from至to"), total (optional cap)}. "user_coupons": {user_coupon_id, user_id, coupon_id,
// status (0 or "unused", 1 or "used")}.
class CouponApi implements Api {
    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/coupon/index.html", req -> {
            String cate = req.param("cate_id", null);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject c : store.filter("coupons", c -> cate == null || cate.equals(Store.str(c, "cate_id")))) {
                JsonObject bean = Store.pick(c, "coupon_id", "logo", "store_name", "coupon_price", "coupon_explain");
                bean.addProperty("coupon_received", c.has("total") ? (double) taken(store, c) / c.get("total").getAsInt() : 0);
                result.add(bean);
            }
            return result;
        });
        // a coupon is received from the coupon tab, or by scanning its code
        Handler receive = req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            JsonObject coupon = store.find("coupons", "coupon_id", req.require("coupon_id"));
            if (coupon == null) throw new ApiException("优惠券不存在");
            if (expired(coupon)) throw new ApiException("优惠券已过期");
            if (held(store, userId, coupon) != null) throw new ApiException("您已领取过该优惠券");
            if (coupon.has("total") && taken(store, coupon) >= coupon.get("total").getAsInt()) throw new ApiException("优惠券已领完");
            JsonObject held = new JsonObject();
            held.addProperty("user_id", Long.parseLong(userId));
            held.add("coupon_id", coupon.get("coupon_id"));
            held.addProperty("status", 0);
            store.insert("user_coupons", "user_coupon_id", held);
            return Reply.ok("领取成功", true);
        };
        server.register("/api/coupon/received.html", receive);
        server.register("/api/coupon/scan.html", receive);
        // type 0 unused, 1 used, 2 expired (unused past use_time).
        server.register("/api/myCoupon/index.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            String type = req.param("type", "0");
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject held : store.filter("user_coupons", h -> userId.equals(Store.str(h, "user_id")))) {
                JsonObject coupon = store.find("coupons", "coupon_id", Store.str(held, "coupon_id"));
                String state = used(held) ? "1" : expired(coupon) ? "2" : "0";
                if (state.equals(type)) result.add(bean(coupon));
            }
            return result;
        });
        server.register("/api/myCoupon/send.html", req -> {
            JsonObject user = server.sessions().user(req);
            JsonObject held = usable(server, req);
            JsonObject to = store.find("users", "phone", req.require("send_mobile"));
            if (to == null) throw new ApiException("该手机号未注册");
            if (to == user) throw new ApiException("不能转赠给自己");
            if (held(store, Store.str(to, "user_id"), store.find("coupons", "coupon_id", Store.str(held, "coupon_id"))) != null) {
                throw new ApiException("对方已有该优惠券");
            }
            held.add("user_id", to.get("user_id"));
            return Reply.ok("转赠成功", true);
        });
        server.register("/api/myCoupon/delete.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            JsonObject held = held(store, userId, store.find("coupons", "coupon_id", req.require("coupon_id")));
            if (held == null) throw new ApiException("优惠券不存在");
            store.remove("user_coupons", h -> h == held);
            return Reply.ok("删除成功", true);
        });
        // The user's usable coupons for a store (all stores without store_id).
        server.register("/api/myCoupon/store.html", req -> {
            String userId = Store.str(server.sessions().user(req), "user_id");
            String storeId = req.param("store_id", null);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject held : store.filter("user_coupons", h -> userId.equals(Store.str(h, "user_id")) && !used(h))) {
                JsonObject coupon = store.find("coupons", "coupon_id", Store.str(held, "coupon_id"));
                if (!expired(coupon) && (storeId == null || storeId.equals(Store.str(coupon, "store_id")))) result.add(bean(coupon));
            }
            return result;
        });
    }

    /** The signed-in user's unused, unexpired coupon named by coupon_id. */
    private static JsonObject usable(ShopServer server, ApiRequest req) throws ApiException {
        String userId = Store.str(server.sessions().user(req), "user_id");
        JsonObject coupon = server.store().find("coupons", "coupon_id", req.require("coupon_id"));
        JsonObject held = held(server.store(), userId, coupon);
        if (held == null || used(held) || expired(coupon)) throw new ApiException("优惠券不可用");
        return held;
    }

    private static JsonObject held(Store store, String userId, JsonObject coupon) {
        if (coupon == null) return null;
        for (JsonObject h : store.filter("user_coupons", h -> userId.equals(Store.str(h, "user_id")))) {
            if (Store.str(coupon, "coupon_id").equals(Store.str(h, "coupon_id"))) return h;
        }
        return null;
    }

    private static int taken(Store store, JsonObject coupon) {
        return store.filter("user_coupons", h -> Store.str(coupon, "coupon_id").equals(Store.str(h, "coupon_id"))).size();
    }

    private static boolean used(JsonObject held) {
        return "1".equals(Store.str(held, "status")) || "used".equals(Store.str(held, "status"));
    }

    /** Past the last day of use_time ("2027-12-31" or "2026-01-01至2027-12-31"). */
    private static boolean expired(JsonObject coupon) {
        String useTime = Store.str(coupon, "use_time");
        return useTime.substring(useTime.length() - 10).compareTo(LocalDate.now().toString()) < 0;
    }

    private static JsonObject bean(JsonObject coupon) {
        JsonObject bean = Store.pick(coupon, "coupon_id", "title", "cate_name", "use_time");
        bean.add("money", coupon.get("coupon_price"));
        return bean;
    }
}
