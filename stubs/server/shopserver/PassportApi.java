// Part of the shop server stand-in used by the tests and the start: endpoints of one area.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Random;

// Passport: login, register, sms, password.
// The SMS codes "sent" are kept in table "sms_codes": {"mobile", "type" (register|forget), "code"}.
class PassportApi implements Api {
    private final Random random = new Random();

    @Override
    public void register(ShopServer server) {
        Store store = server.store();
        server.register("/api/passport/login.html", req -> {
            JsonObject user = store.find("users", "phone", req.require("mobile"));
            if (user == null) throw new ApiException("该手机号未注册");
            if (!req.require("passwd").equals(Store.str(user, "password"))) throw new ApiException("密码错误");
            return Reply.ok("登录成功", session(server, user));
        });
        server.register("/api/passport/sendMsg.html", req -> {
            String mobile = req.require("mobile");
            String type = req.require("type");
            if (!mobile.matches("1\\d{10}")) throw new ApiException("手机号格式不正确");
            boolean known = store.find("users", "phone", mobile) != null;
            if (type.equals("register") && known) throw new ApiException("该手机号已注册");
            if (type.equals("forget") && !known) throw new ApiException("该手机号未注册");
            store.remove("sms_codes", row -> mobile.equals(Store.str(row, "mobile")) && type.equals(Store.str(row, "type")));
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("type", type);
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            store.insert("sms_codes", null, sms);
            return Reply.ok("验证码已发送", null);
        });
        server.register("/api/passport/register.html", req -> {
            String passwd = newPassword(req);
            String mobile = checkCode(store, req, "register");
            if (store.find("users", "phone", mobile) != null) throw new ApiException("该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("user_id", store.nextId("users", "user_id"));
            user.addProperty("phone", mobile);
            user.addProperty("password", passwd);
            user.addProperty("nickname", "用户" + mobile.substring(7));
            user.addProperty("avatar", "");
            store.insert("users", null, user);
            return Reply.ok("注册成功", null);
        });
        server.register("/api/passport/forget.html", req -> {
            String passwd = newPassword(req);
            JsonObject user = store.find("users", "phone", checkCode(store, req, "forget"));
            if (user == null) throw new ApiException("该手机号未注册");
            user.addProperty("password", passwd);
            return Reply.ok("密码已重置", null);
        });
        // QQ or WeChat sign-in: the user bound to <type>_open_id, made on first sign-in.
        server.register("/api/passport/checkAccessToken.html", req -> {
            String openId = req.require("open_id");
            req.require("token");
            String field = req.require("type") + "_open_id";
            JsonObject user = store.find("users", field, openId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", store.nextId("users", "user_id"));
                user.addProperty("phone", "");
                user.addProperty("nickname", req.param("type").equals("qq") ? "QQ用户" : "微信用户");
                user.addProperty("avatar", "");
                user.addProperty(field, openId);
                store.insert("users", null, user);
            }
            return Reply.ok("登录成功", session(server, user));
        });
    }

    private static JsonObject session(ShopServer server, JsonObject user) {
        JsonObject login = new JsonObject();
        login.addProperty("token", server.sessions().login(user));
        login.addProperty("user_id", Store.str(user, "user_id"));
        return login;
    }

    /** The mobile, once the code sent to it for type matches; the code is used up. */
    private static String checkCode(Store store, ApiRequest req, String type) throws ApiException {
        String mobile = req.require("mobile");
        String code = req.require("code");
        if (store.remove("sms_codes", row -> mobile.equals(Store.str(row, "mobile"))
                && type.equals(Store.str(row, "type")) && code.equals(Store.str(row, "code"))) == 0) {
            throw new ApiException("验证码错误");
        }
        return mobile;
    }

    private static String newPassword(ApiRequest req) throws ApiException {
        String passwd = req.require("passwd");
        if (passwd.length() < 6) throw new ApiException("密码至少6位");
        if (!passwd.equals(req.param("confirm"))) throw new ApiException("两次输入的密码不一致");
        return passwd;
    }
}
