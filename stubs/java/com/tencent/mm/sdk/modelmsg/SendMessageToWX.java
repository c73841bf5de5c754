// Stand-in for com.tencent.mm.sdk.modelmsg.SendMessageToWX: the WeChat share request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        /** Where to share: 0 a chat. */
        public int scene;
    }
}
