/*
 * Produces a smaller copy of an image file: the file is opened as a file Uri through the content
 * resolver, decoded, redrawn onto a scaled-down ARGB_8888 bitmap with a Canvas, encoded in memory
 * and only then written out. compressImage drives the whole path and asks getCutImageUrl for the
 * output name, so the source file is only read.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCompressingUtil {
    /**
     * Shrinks the image to one eighth per side (at least one pixel), saves it as JPEG quality 80 in
     * a new external-storage file, and returns that path; returns null on file errors and for a
     * file that is not an image.
     */
    public static String compressImage(Context context, String fileUrl) {

        LogUtil.info(context.getClass(), "fileUrl=" + fileUrl);
        Bitmap bitmapAfterZoomout = null;
        FileOutputStream out;
        try {
            File imageFile=new File(fileUrl);
            // Opening through the content resolver makes a missing file surface as
            // FileNotFoundException, which is handled below.
            InputStream inputStream = context.getContentResolver().openInputStream(Uri.fromFile(imageFile));
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // decodeStream yields null for data it cannot decode, and the size arithmetic below
            // needs a real bitmap.
            if (originalBitmap == null) {
                return null;
            }

            // Integer division: a 4000x3000 image becomes 500x375; a side under 8 px keeps 1 px.
            bitmapAfterZoomout= Bitmap.createBitmap(Math.max(originalBitmap.getWidth() / 8, 1), Math.max(originalBitmap.getHeight() / 8, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmapAfterZoomout);
            RectF dstRect=new RectF(0,0,bitmapAfterZoomout.getWidth(),bitmapAfterZoomout.getHeight());
            // A null source rectangle draws the whole original, scaled to fill the destination
            // rectangle.
            canvas.drawBitmap(originalBitmap, null, dstRect, null);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            LogUtil.info(context.getClass(), "bitmapAfterZoomout.getAllocationByteCount()=" + bitmapAfterZoomout.getAllocationByteCount());
            LogUtil.info(context.getClass(), "imagFile=" + imageFile.length());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encoding into memory first means the output file is created only after compression
            // has finished.
            bitmapAfterZoomout.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            String cutImageUrl = getCutImageUrl();
            out = new FileOutputStream(new File(cutImageUrl));
            try {
                out.write(baos.toByteArray());
                out.flush();
            } finally {
                // Closing in finally releases the file even when the write fails; the IOException
                // still reaches the catch below.
                out.close();
            }

            return cutImageUrl;
        } catch (FileNotFoundException fn) {
            LogUtil.error(context.getClass(), "打开文件失败：" + fileUrl);
            fn.printStackTrace();

        } catch (IOException e) {
            LogUtil.error(context.getClass(), "存储文件失败：" + fileUrl);
            e.printStackTrace();
        }
        // Reached only after one of the exceptions above has been logged.
        return null;
    }


    /**
     * The millisecond timestamp separates calls made at least a millisecond apart; two calls in
     * the same millisecond get the same path.
     */
    private static String getCutImageUrl() {
        return Environment.getExternalStorageDirectory().getPath()
                + "/compressedCamera" + System.currentTimeMillis() + ".jpg";
    }
}
