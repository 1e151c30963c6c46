/*
 * Saves a bitmap as a JPEG in a deviceShare folder on external storage, then asks the media
 * scanner to index the file so gallery apps can show it.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 将图片保存到系统相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "deviceShare";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // If the folder cannot be made, opening the file below throws and the method returns
            // false.
            appDir.mkdir();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos;
        boolean compress;
        try {
            fos = new FileOutputStream(file);
            // The compress result is kept and, after the broadcast, decides the return value.
            compress = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent even when compress reported failure.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // True only when the file was written without an IOException and the encoding succeeded.
        if (compress) {
            return true;
        } else {
            return false;
        }
    }
}
