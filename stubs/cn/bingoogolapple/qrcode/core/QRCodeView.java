// Stand-in for the BGA QR code scanner (cn.bingoogolapple:bga-qrcode, the fitting version is not served):
// the camera is a device that can't be had here. In its place the view reads the image file named by
// the Java system property "qrcode.scan.image": startSpot / startSpotAndShowRect decode that image
// (processData, zxing in ZXingView) and report the text once through Delegate.onScanQRCodeSuccess,
// posted to the main thread. If the property is unset, the file unreadable or no code is found,
// nothing is reported. There is no light sensor or flashlight, so onCameraAmbientBrightnessChanged is
// never called and the flashlight calls only record the state.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class QRCodeView extends RelativeLayout {

    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mPreviewing;
    private boolean mSpotting;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mPreviewing = false;
        mFlashlightOn = false;
        mScanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    private void startSpot() {
        if (!mPreviewing) {
            startCamera();
        }
        mSpotting = true;
        Bitmap frame = null;
        String path = System.getProperty("qrcode.scan.image");
        if (path != null) {
            // decodeStream rather than decodeFile: the JVM host cannot close decodeFile's descriptor.
            try (FileInputStream in = new FileInputStream(path)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // unreadable: no frame
            }
        }
        final String result = frame == null ? null : processData(frame);
        if (result != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mSpotting && mDelegate != null) {
                        mSpotting = false;
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                }
            });
        }
    }

    public void openFlashlight() {
        mFlashlightOn = mPreviewing;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The text of the code in the frame, or null if none is found. */
    protected abstract String processData(Bitmap frame);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }
}
