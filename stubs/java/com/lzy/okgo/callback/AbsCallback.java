// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo 3.x, not served): onStart runs on the
// calling thread before the call is sent, convertResponse on OkHttp's thread, then onSuccess or
// onError and finally onFinish on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
