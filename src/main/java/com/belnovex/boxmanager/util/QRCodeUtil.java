/*
 * Encodes a string as a Code 128 barcode and paints it into a bitmap, one black or white ARGB
 * pixel for each cell of the encoded matrix. It returns null when encoding fails.
 */
package com.belnovex.boxmanager.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QRCodeUtil {
    /**
     * 条码格式，生成条形码
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    public static Bitmap creatBarcode(String msg, int bitmapWidth, int bitmapHeight) {
        BitMatrix bitMatrix = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            bitMatrix = multiFormatWriter.encode(msg, barcodeFormat, bitmapWidth, bitmapHeight);
        } catch (WriterException e) {
            e.printStackTrace();
            // No matrix, no barcode.
            return null;
        }
        // The sizes are read back from the matrix instead of using the requested width and height,
        // because the encoder may return a different size.
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row: with w = 300, cell (5, 2) lands at index 605, the
            // layout setPixels expects with a stride of w.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
