package com.belnovex.boxmanager.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WechatUtil {

    /**
     * PNG bytes of the bitmap, e.g. for WXMediaMessage.thumbData; recycles it when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
