/*
 * Shows a QR code for a given text in a dialog with download, share and close icons. showDialog
 * opens the window, renders the code on an io thread through getQrcode, sets it on the image view
 * on the main thread, then writes an expiry label from overdueTime. Download and share copy the
 * image view's current drawing into a bitmap and pass it to the QrcodeCallback. Close dismisses
 * the dialog made by showDialog.
 */
package com.belnovex.boxmanager.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.util.ScreenUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrcodeShareDialog {

    @BindView(R.id.ivQRr)
    ImageView ivQRr;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;

    private View dialogView;
    private Context context;
    private AlertDialog dialog;
    private QrcodeCallback mListener;

    private String mContent;
    /**
     * 1 means one day from now, 2 means seven days, and 3 shows a permanent label. Any other
     * value, including the default 0, leaves the label as the layout has it. showDialog reads it
     * once, so set it first.
     */
    private int overdueTime;

    public QrcodeShareDialog(Context context, String content, QrcodeCallback callback) {
        this.context = context;
        this.mContent = content;
        this.mListener = callback;
        // Inflated once; ButterKnife.bind then fills ivQRr and tvUpdateTime and wires the three
        // icons to onViewClicked.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode_share, new LinearLayout(context), false);
        ButterKnife.bind(this, dialogView);

    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context, R.style.transitDialog).create();
        dialog.show();
        // setContentView comes after show() so that it replaces the window's default AlertDialog
        // content.
        dialog.getWindow().setContentView(dialogView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        double factor = 0.9;
        params.width = (int) (ScreenUtil.getDialogWidth() * factor);
        dialog.getWindow().setAttributes(params);
        // Only onNext is emitted, from the io thread; observeOn moves delivery to the main thread,
        // where ivQRr may be touched. A null from getQrcode clears the image.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(getQrcode(mContent));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Bitmap bitmap) {
                ivQRr.setImageBitmap(bitmap);
            }
        });


        // The label is computed from the current time when the dialog opens. For example, case 2
        // at 10:00 gives 10:00 seven days later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        switch (overdueTime) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                tvUpdateTime.setText("有效期至" + sdf.format(calendar.getTime()));
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                tvUpdateTime.setText("有效期至" + sdf.format(calendar.getTime()));
                break;
            case 3:
                tvUpdateTime.setText("永久有效");
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.ivDownload, R.id.ivWechat, R.id.ivDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDownload:
                if (mListener != null) {
                    // Enabling the drawing cache renders the view into a bitmap, and createBitmap
                    // copies it so the callback keeps a bitmap after the cache is turned off
                    // again. The copy is whatever the view shows at that moment, so a tap before
                    // the QR code arrives copies the view without it.
                    ivQRr.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(ivQRr.getDrawingCache());
                    ivQRr.setDrawingCacheEnabled(false);
                    mListener.donwLoad(bitmap);
                }
                break;
            case R.id.ivWechat:
                if (mListener != null) {
                    ivQRr.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(ivQRr.getDrawingCache());
                    ivQRr.setDrawingCacheEnabled(false);
                    mListener.sendWechat(bitmap);
                }
                break;
            case R.id.ivDel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Returns null for null or empty content and also when encoding throws WriterException.
     * Otherwise it returns a black-on-white ARGB_8888 bitmap that is as wide and tall as the
     * matrix the encoder returns.
     */
    public Bitmap getQrcode(String content) {
        Bitmap bitmap = null;
        if (content == null || "".equals(content) || content.length() < 1) {
            return null;
        }
        // 生成二维码
        int margins = 1;
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        // 设置QR二维码的纠错级别(H为最高级别)
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        // 设置边距
        hst.put(EncodeHintType.MARGIN, margins);
        // 设置编码字符集
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
                    ScreenUtil.dip2px(200),
                    ScreenUtil.dip2px(200), hst);// 参数顺次为（要编码的内容，编码类型，生成图片宽度，生成图片高度，设置参数）
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major layout: module (x, y) goes to index y * width + x. For example, x = 5, y =
            // 2 in a 600-wide matrix lands at 1205.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            compressBitmap(bitmap, 30);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Encodes the bitmap as JPEG and lowers the quality until the size in whole KiB is at most
     * maxSize, then decodes the result. Integer division means a maxSize of 30 allows up to 31,743
     * bytes. The first loop pass still uses quality 100, then 90, 80 and so on.
     */
    private Bitmap compressBitmap(Bitmap bitmap, long maxSize) {
        //先压缩大小
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024 > maxSize) {
            Log.i("limit size", "size:" + baos.toByteArray().length / 1024 + "K");
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//每次都减少10
            options -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(bais, null, null);//把ByteArrayInputStream数据生成图片
    }


    public interface QrcodeCallback {
        void donwLoad(Bitmap bitmap);

        void sendWechat(Bitmap bitmap);
    }

    public void setOverdueTime(int overdueTime) {
        this.overdueTime = overdueTime;
    }
}
