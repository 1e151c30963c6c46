/*
 * Runs a live camera barcode and QR scanner with a flashlight toggle, and can also decode a
 * barcode from a picture chosen in the gallery. The live result in onScanQRCodeSuccess and the
 * gallery result in onActivityResult follow the same route. With ISSTOCK true, the text is
 * returned to the caller under Constants.QRCODE_DATA and the screen closes. Otherwise a
 * device-share code triggers a share request, and any other text goes to AddDevice.addDevice.
 * Camera and storage permissions are requested through EasyPermissions, whose callbacks resume
 * recognition or open the picker once granted.
 */
package com.belnovex.boxmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.Result;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.subview.AddDevice;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.ApiErrorManager;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.AlbumUtil;
import com.belnovex.boxmanager.util.StringUtil;
import com.belnovex.boxmanager.util.ZxingUtil;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CaptureActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, QRCodeView.Delegate {
    @BindView(R.id.light_toggle_cb)
    CheckBox checkBox;
    @BindView(R.id.hint_tv)
    Button hint_tv;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    //权限请求
    public static final int REQUEST_CAMERA = 1011;  // 拍摄
    public static final int REQUEST_ALBUM = 1012;   // 相册

    public static final int REQUEST_ADDDEVICE_HANDWRITE = 1012;
    public static final int RESULT_BY_HAND = 10002;

	private static final String TAG = "CaptureActivity";
	public static int VIBRATE_DURATION = 200;
	/**
	 * Set from the ISSTOCK extra in initView. It hides the hint button and decides whether a scan
	 * is returned to the caller or used to add a device.
	 */
	boolean isStock = false;
	
	@Override
	public int getLayoutRes() {
		return R.layout.activity_qrcode_scan;
	}
	
	@Override
	public void initView() {
		isStock = getIntent().getBooleanExtra("ISSTOCK", false);
        hint_tv.setVisibility(isStock ? View.GONE : View.VISIBLE);
        // Without camera permission the request dialog is raised here, and onPermissionsGranted
        // restarts recognition for REQUEST_CAMERA once the user agrees.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, "需要获取您的照相机使用权限来扫描条形码", REQUEST_CAMERA, Manifest.permission.CAMERA);
        }
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持常亮
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    mZXingView.openFlashlight();
                } else {
                    mZXingView.closeFlashlight();
                }
            }
        });

        // The delegate must be set for the scan-success, camera-error and brightness callbacks of
        // this class to be called.
        mZXingView.setDelegate(this);
	}

	/**
	 * The caller receives the result under Constants.REQUEST_SCAN. Only in stock mode does this
	 * screen set a result carrying the scanned text.
	 */
	public static void start(Activity mAc, boolean isStock) {
		Intent intent = new Intent(mAc, CaptureActivity.class);
		intent.putExtra("ISSTOCK", isStock);
		mAc.startActivityForResult(intent, Constants.REQUEST_SCAN);
	}

    @OnClick(R.id.scan_back_btn)
    public void scanBack(){
        finish();
    }

    @OnClick(R.id.uitv_blum)
    public void clickBlum(){
        // With storage read permission the picker opens at once. Otherwise it opens from
        // onPermissionsGranted after the user grants REQUEST_ALBUM.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            goPhotoAlbum();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", REQUEST_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    //手动添加设备
    public void handle_input_byhand(View v) {
        AddDeviceActivity.entrance(mContextAc);
    }

    /**
     * Any image type may be picked, and the returned intent is decoded in onActivityResult under
     * REQUEST_ALBUM.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择条形码图片"), REQUEST_ALBUM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

	@Override
	protected void onStop() {
		mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
		super.onStop();
	}

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        // The vibration runs on every scan callback, including one whose text turns out empty and
        // is then ignored.
        vibrate();
        Log.e("capture", "scan result = " + result);
        if(!TextUtils.isEmpty(result)){
            if(isStock) {
		    	Intent intent = new Intent();
		    	intent.putExtra(Constants.QRCODE_DATA, result);
		    	setResult(RESULT_OK, intent);
		    	finish();
			} else {
                // A share code contains both markers and is split on "¢" with the id in the second
                // part. For example, "QRSHAREID¢42¢..." yields "42". Success and errors are shown.
                if (result.contains("QRSHAREID¢")
                        && result.contains("¢让他打开冷链智慧管家就可以添加设备")) {
                    String[] parts = result.split("¢");
                    // parts[1] is the text between the first and second separator, converted with
                    // StringUtil.StringToInt. The false argument is passed through to shareDevice
                    // as it stands.
                    requestDevice.shareDevice(StringUtil.StringToInt(parts[1]),false, new SilentSubscriber<BaseBean>(){
                        @Override
                        public void onNext(BaseBean bean) {
                            showToast("添加成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            ApiErrorManager.doOnError(mContextAc, e, false);
                        }}
                    );
                } else {
                    AddDevice.addDevice(mContextAc, result);
                }
			}
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

	@Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Requests are told apart only by requestCode. REQUEST_ALBUM opens the picker, and
        // REQUEST_CAMERA restarts recognition if the view is still bound.
        if (requestCode == REQUEST_ALBUM) {
            goPhotoAlbum();
        } else if(requestCode == REQUEST_CAMERA && mZXingView != null){
            mZXingView.startSpotAndShowRect();
        }
    }

    /**
     * A denial is not acted on here, and nothing is shown to the user.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick under REQUEST_ALBUM is decoded, using ZxingUtil in BARCODE mode.
        // A null result or null text shows a retry toast.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            Result result = ZxingUtil.decodeQR(AlbumUtil.getBitmapFromeAlbumUrl(mContextAc, data), ZxingUtil.ScanType.BARCODE);
            if (result != null && result.getText() != null) {
                System.out.println("code=" + result.getText());
                String code = result.getText();

				if(isStock) {
			    	Intent intent = new Intent();
			    	intent.putExtra(Constants.QRCODE_DATA, code);
			    	setResult(RESULT_OK, intent);
			    	finish();
				} else {
                    // Uses the same share-code test and split as onScanQRCodeSuccess, so both
                    // entry points treat a code the same way.
                    if (code.contains("QRSHAREID¢")
                            && code.contains("¢让他打开冷链智慧管家就可以添加设备")) {
                        String[] parts = code.split("¢");
                        requestDevice.shareDevice(StringUtil.StringToInt(parts[1]),false, new SilentSubscriber<BaseBean>(){
                            @Override
                            public void onNext(BaseBean bean) {
                                showToast("添加成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }}
                        );
                    } else {
                        AddDevice.addDevice(mContextAc, result.getText());
                    }
				}
            } else {
                showToast("未扫描到条形码，请重试");
            }
        }
        // The parent call runs for every request code, after any handling above.
        super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
		// 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The hint is appended only if absent and removed by cutting the tip at its first
        // occurrence, so the tip returns to its original text. For example, tip T becomes T plus
        // the hint when dark, and back to T when light.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
	}


}
