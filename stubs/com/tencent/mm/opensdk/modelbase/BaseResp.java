// Stand-in for the WeChat OpenSDK (the WeChat app it talks to can't be had here): WeChat's answer;
// errCode 0 is success.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String transaction;

    /** 1: SendAuth. */
    public abstract int getType();
}
