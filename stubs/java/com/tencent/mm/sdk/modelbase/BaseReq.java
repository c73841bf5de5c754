// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq: a request the app hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** The caller's id for this request. */
    public String transaction;
}
