package norvilia.huiding.com.shop.callback;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import norvilia.huiding.com.shop.model.LzyResponse;
import norvilia.huiding.com.shop.utils.Convert;
import norvilia.huiding.com.shop.utils.MD5Utils;

import okhttp3.ResponseBody;

/**
 * Parses the body with Gson into the type given by the subclass, e.g.
 * {@code new JsonCallback<LzyResponse<HomeBean>>() {...}}. An LzyResponse whose code is not 1000
 * fails with the server's msg, which onError shows; other types reach onSuccess as they are.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final int CODE_SUCCESS = 1000;

    /**
     * A logged-in user's requests carry user_id, token, timestamp (seconds) and
     * sign = MD5(user_id + token + timestamp).
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (!SPUtils.getInstance().getBoolean("login")) return;
        String userId = SPUtils.getInstance().getString("user_id");
        String token = SPUtils.getInstance().getString("token");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.params("user_id", userId);
        request.params("token", token);
        request.params("timestamp", timestamp);
        request.params("sign", MD5Utils.encode(userId + token + timestamp));
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String json = body == null ? "" : body.string();
        T data = Convert.fromJson(json, dataType());
        if (data == null) {
            throw new IllegalStateException("empty response from " + response.request().url());
        }
        if (data instanceof LzyResponse && ((LzyResponse) data).code != CODE_SUCCESS) {
            throw new ServerException(((LzyResponse) data).msg);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        if (e instanceof ServerException) {
            if (!TextUtils.isEmpty(e.getMessage())) ToastUtils.showShort(e.getMessage());
        } else {
            Log.e("JsonCallback", "request failed", e);
        }
    }

    /** T as written in the generic superclass of the (anonymous) subclass. */
    private Type dataType() {
        Class<?> cls = getClass();
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** The server answered with a code other than 1000; the message is its msg. */
    private static class ServerException extends Exception {
        ServerException(String msg) {
            super(msg);
        }
    }
}
