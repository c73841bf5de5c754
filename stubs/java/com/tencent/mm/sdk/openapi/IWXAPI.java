// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI: the WeChat SDK entry the app registers and
// sends sign-in, share and pay requests through.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
