// Part of the shop server stand-in used by the tests and the start: login tokens and the signed-in user.
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app sends user_id, token, timestamp and sign = md5(user_id + token + timestamp) (lower-case hex)
 * with its requests. user(req) accepts them when the token was issued by login() for that user_id and,
 * if a sign is sent, the sign matches.
 */
public class Sessions {
    private final Store store;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token → user_id

    public Sessions(Store store) {
        this.store = store;
    }

    /** A new token for this "users" row. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Store.str(user, "user_id"));
        return token;
    }

    /** The signed-in user's "users" row; ApiException("请先登录", 1002) when not signed in. */
    public JsonObject user(ApiRequest req) throws ApiException {
        String userId = req.param("user_id", "");
        String token = req.param("token", "");
        String sign = req.param("sign", null);
        JsonObject user = store.find("users", "user_id", userId);
        if (user == null || !userId.equals(tokens.get(token))
                || (sign != null && !sign.equalsIgnoreCase(md5(userId + token + req.param("timestamp", ""))))) {
            throw new ApiException("请先登录", 1002);
        }
        return user;
    }

    /** The signed-in user's row, or null. */
    public JsonObject optionalUser(ApiRequest req) {
        try {
            return user(req);
        } catch (ApiException e) {
            return null;
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
