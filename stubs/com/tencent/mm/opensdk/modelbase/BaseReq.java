// Stand-in for the WeChat OpenSDK (the WeChat app it talks to can't be had here): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** 1: SendAuth, 2: SendMessageToWX. */
    public abstract int getType();
}
