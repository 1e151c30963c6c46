/*
 * Builds WeChat messages, a web page link or a picture with its thumbnail, and sends them through
 * send, which wraps each in a request to a chat under a transaction id made from the type and the
 * current time.
 */
package com.belnovex.boxmanager.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belnovex.boxmanager.util.WechatUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享网页或图片到微信聊天
 */
public class WxShareUtils {
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    public static void shareWebUrl(Activity activity, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Without a thumb, thumbData stays unset and the link goes without a preview picture.
            msg.thumbData = WechatUtil.bmpToByteArray(thumb, false);
        }
        send(activity, msg, "webpage");
    }

    public static void sharePic(Activity activity, Bitmap bmp, int thumbSize) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);
        // The thumbnail is a filtered thumbSize by thumbSize copy, so a non-square bmp is
        // stretched to a square; createScaledBitmap rejects a size of 0 or less.
        msg.thumbData = WechatUtil.bmpToByteArray(Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true), true);
        send(activity, msg, "img");
    }

    private static void send(Activity activity, WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For a picture this is "img" followed by the epoch milliseconds; the SDK returns it in
        // the response's transaction field.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a chat rather than to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A new api object is created for each share; false skips the signature check.
        WXAPIFactory.createWXAPI(activity, APP_ID, false).sendReq(req);
    }
}
