// Stand-in for com.tencent.mm.sdk.modelmsg.WXMediaMessage: what a WeChat share carries.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content of a share (a web page, …). */
    public interface IMediaObject {
    }
}
