// Stand-in for com.lzy.okgo.request.base.Request (OkGo 3.x, not served): the common builder of
// GetRequest and PostRequest. execute() sends the call through OkHttp's enqueue and delivers the
// callback's onSuccess/onError and onFinish on the Android main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    /** Text params in the order given; a key given again replaces its value. */
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null key or value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) urlParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** Adds every entry; a null or empty map adds nothing. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** Sets the URL and the method of the OkHttp request from this request's params. */
    protected abstract okhttp3.Request.Builder generateRequest(okhttp3.Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        final Handler handler = new Handler(Looper.getMainLooper());
        final okhttp3.Request request;
        try {
            request = generateRequest(new okhttp3.Request.Builder()).tag(tag).build();
        } catch (RuntimeException e) {
            // A malformed URL fails the request the way a network failure does.
            deliver(handler, null, callback, Response.<T>error(e, null));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    int code = rawResponse.code();
                    if (code == 404 || code >= 500) {
                        response = Response.error(new IOException("HTTP " + code + " "
                                + rawResponse.message()), rawResponse);
                    } else {
                        response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                    }
                } catch (Throwable e) {
                    response = Response.error(e, rawResponse);
                } finally {
                    rawResponse.close();
                }
                deliver(handler, call, callback, response);
            }
        });
    }

    /** Posts the outcome to the main thread; a cancelled call delivers nothing. */
    private void deliver(Handler handler, final Call call, final AbsCallback<T> callback,
                         final Response<T> response) {
        if (call != null && call.isCanceled()) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
