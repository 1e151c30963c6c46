// Stand-in for the WeChat OpenSDK (the WeChat app it talks to can't be had here): the shared content.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public IMediaObject mediaObject;
    public byte[] thumbData;
    public String title;
    public String description;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content types: WXImageObject, WXWebpageObject. */
    public interface IMediaObject {
    }
}
