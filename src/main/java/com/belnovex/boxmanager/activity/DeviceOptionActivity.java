/*
 * Shows and edits the settings of one device, looked up by the id passed in the starting intent.
 * onResume fetches the device detail, fills the views and sets how much the user may edit from the
 * manage and control flags. Taps either open another screen with the device serialized to JSON by
 * Gson, or run delete, reset, rename and icon actions through requestDevice. Changing the icon is
 * a chain of steps: a permission check, then the camera or the gallery, then a system crop intent
 * that writes to cutfile, then an upload, with onActivityResult telling the steps apart by request
 * code. The fields getPhotoWay, cameraSavePath, uri and cutfile carry state from one step to the
 * next, so each step relies on the one before it having set them.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.AlbumUtil;
import com.belnovex.boxmanager.util.ImageUrlUtil;
import com.belnovex.boxmanager.views.dialog.BottomSelectPicDialog;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description: 设备设置
 */

public class DeviceOptionActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code that entrance uses when a caller starts this screen for a result.
     */
    private static final int REQUEST_DEVICEOPTION = 100;
    /**
     * Request codes for the three steps of the icon flow. onActivityResult tells the steps apart
     * only by these values, so they must stay distinct.
     */
    public static final int REQUEST_CAMERAPHOTO = 1011;
    public static final int REQUEST_ALBUM = 1012;
    public static final int REQUEST_CROP = 1013;
    public static int REQUEST_HAVESET_LOCATION = 1035;

    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ivArrowIcon)
    ImageView ivArrowIcon;
    @BindView(R.id.ivArrowName)
    ImageView ivArrowName;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvDeviceGroup)
    TextView tvDeviceGroup;
    @BindView(R.id.tvSafePen)
    TextView tvSafePen;
    @BindView(R.id.tvSafePenRemark)
    TextView tvSafePenRemark;
    @BindView(R.id.tvDesSafePen)
    TextView tvDesSafePen;
    @BindView(R.id.uibu_delete_device)
    Button uibuDeleteDevice;
    @BindView(R.id.layAll)
    LinearLayout layAll;
    @BindView(R.id.ivDeviceDataRecord)
    ImageView ivDeviceDataRecord;
    @BindView(R.id.ivDeviceOffset)
    TextView ivDeviceOffset;
    @BindView(R.id.ivDeviceAddressOffset)
    ImageView ivDeviceAddressOffset;
    @BindView(R.id.ivDevicePolice)
    ImageView ivDevicePolice;
    @BindView(R.id.ivDeviceSence)
    ImageView ivDeviceSence;
    @BindView(R.id.layDeviceShare)
    RelativeLayout layDeviceShare;
    @BindView(R.id.laySafePen)
    RelativeLayout laySafePen;
    @BindView(R.id.uitv_scene)
    TextView uitvScene;
    @BindView(R.id.LayDeviceName)
    RelativeLayout LayDeviceName;
    @BindView(R.id.btnDeviceInit)
    TextView btnDeviceInit;
    @BindView(R.id.layDeviceGroup)
    RelativeLayout layDeviceGroup;
    @BindView(R.id.layApplicationSence)
    RelativeLayout layApplicationSence;
    @BindView(R.id.layDeviceIcon)
    RelativeLayout layDeviceIcon;
    /**
     * Read from the "deviceId" extra. It is -1 when the extra is absent, and initView then closes
     * the screen.
     */
    private int deviceId;
    /**
     * Replaced on every detail load in onResume. The click handlers and the reset and rename calls
     * read it, so they assume at least one load has completed.
     */
    DeviceInfo mData;
    final String TAG = "DeviceOptionActivity";
    @Override
    protected void baseConfig() {
        super.baseConfig();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_option;
    }


    @Override
    public void initView() {
        initTitle("设置");
        deviceId = getIntent().getIntExtra("deviceId", -1);
        // finish() only asks for the screen to close. The method still goes on to hide layAll.
        if (deviceId < 0) {
            finish();
        }
        // Stays hidden until the first detail response arrives, so the user never sees empty rows.
        layAll.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once. Changes made in the screens opened from here
        // therefore show up when the user comes back.
        requestDevice.deviceDetail(deviceId, new SilentSubscriber<DeviceInfo>() {
            @Override
            public void onNext(DeviceInfo deviceDetail) {
                mData = deviceDetail;
                layAll.setVisibility(View.VISIBLE);
                // The icon is loaded only when the URL passes ImageUrlUtil's check. Otherwise the
                // image already in the view stays.
                if (ImageUrlUtil.isImageUrl(mData.getImgUrl())) {
                    Glide.with(mContextAc).load(mData.getImgUrl()).into(ivDeviceIcon);
                }
                // Falls back to a label built from the id. For example, an empty title with id 42
                // shows "管家盒子:42".
                if (TextUtils.isEmpty(deviceDetail.getTitle())) {
                    tvDeviceName.setText("管家盒子:" + deviceDetail.getId());
                } else {
                    tvDeviceName.setText(deviceDetail.getTitle());
                }
                tvDeviceGroup.setText(deviceDetail.getRoomTitle());
                tvSafePen.setText(deviceDetail.getAddressSet());
                // The remark row is shown only when there is remark text. An empty or null remark
                // hides it.
                if (!TextUtils.isEmpty(deviceDetail.getRemarkSet())) {
                    tvSafePenRemark.setVisibility(View.VISIBLE);
                    tvSafePenRemark.setText(deviceDetail.getRemarkSet());
                }else{
                    tvSafePenRemark.setVisibility(View.VISIBLE);
                    tvSafePenRemark.setVisibility(View.GONE);
                }
                uitvScene.setText(deviceDetail.getScene());
                // Both branches set visibility and colors. The views keep their state between
                // reloads, so a user whose rights changed since the last resume still gets a
                // matching layout.
                if (deviceDetail.getManage() == 1) {//管理员
                    uibuDeleteDevice.setText("删除设备");
                    btnDeviceInit.setVisibility(View.VISIBLE);

                } else {//观察者
                    uibuDeleteDevice.setText("移除设备");
                    btnDeviceInit.setVisibility(View.GONE);
                    layDeviceShare.setVisibility(View.GONE);
                    // control 0 means read-only. The arrows are hidden and the texts are greyed to
                    // show that these rows cannot be edited. The read-write branch restores both.
                    if (mData.getControl() == 0) {//只读
                        ivArrowIcon.setVisibility(View.INVISIBLE);
                        ivArrowName.setVisibility(View.INVISIBLE);
                        ivDeviceSence.setVisibility(View.INVISIBLE);
                        tvDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                        tvSafePen.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                        tvSafePenRemark.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                        uitvScene.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                    } else {//读写
                        ivArrowIcon.setVisibility(View.VISIBLE);
                        ivArrowName.setVisibility(View.VISIBLE);
                        ivDeviceSence.setVisibility(View.VISIBLE);
                        tvDeviceName.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray43));
                        tvSafePenRemark.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray43));
                        tvSafePen.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray43));
                        uitvScene.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray43));
                    }
                }

            }
        });
    }


    /**
     * Uses REQUEST_DEVICEOPTION, so the caller's onActivityResult can recognise when this screen
     * returns.
     */
    public static void entrance(Activity activity, int deviceId) {
        Intent it = new Intent(activity, DeviceOptionActivity.class);
        it.putExtra("deviceId", deviceId);
        ActivityCompat.startActivityForResult(activity, it, REQUEST_DEVICEOPTION, null);
    }


    /**
     * One handler serves every row. Most rows pass the whole device as JSON to the next screen
     * instead of only the id.
     */
    @OnClick({R.id.uibu_delete_device, R.id.btnDeviceInit, R.id.laySafePen, R.id.layDeviceGroup, R.id.layDeviceData,
            R.id.layApplicationSence, R.id.layDevicePolice, R.id.layDeviceModifyValue, R.id.layDeviceShare, R.id.LayDeviceName,R.id.layDeviceIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uibu_delete_device://删除设备
                showAlert(mContextAc, "是否确认删除该设备？", new MyAlertDialog.DialogCallBack() {
                    @Override
                    public void clickOk() {
                        // Deletes for a manager and removes for an observer. The toast wording
                        // follows the same manage flag that set the button label in onResume.
                        requestDevice.deleteDevice(deviceId, new MySubscriber() {
                            @Override
                            protected void onResp(Object object) {
                                super.onResp(object);
                                if (mData.getManage() == 1) {
                                    showToast("删除设备成功");
                                } else {
                                    showToast("移除设备成功");
                                }
                                ActivityUtil.finishOtherActivity(MainActivity.class);
                            }
                        });
                    }

                    @Override
                    public void clickCancel() {
                    }
                });                break;
            case R.id.laySafePen://设备位置
                DeviceLocationActivity.entrance(this, new Gson().toJson(mData));
                break;
            case R.id.layDeviceGroup://所在分组
                DeviceGroupManagerActivity.start(mContext, DeviceGroupManagerActivity.device_option, mData.getRoomId(), deviceId);
                break;
            case R.id.layDeviceData://数据记录
                DeviceDataRecordActivity.start(mContext, new Gson().toJson(mData));
                break;
            case R.id.layApplicationSence://应用场景
                // Only the scene, name and icon rows are checked with
                // hasDeviceControllerPermission. The other rows open for every user.
                if (hasDeviceControllerPermission()) {
                    DeviceOptionSceneActivity.start(mContext, new Gson().toJson(mData));
                }
                break;
            case R.id.layDevicePolice://异常报警
                DeviceAbnormalSettingActivity.start(mContext, new Gson().toJson(mData));
                break;
            case R.id.layDeviceModifyValue://数值校准
                DeviceOffsetActivity.start(mContext, new Gson().toJson(mData));
                break;
            case R.id.layDeviceShare://设备分享
                DeviceShareActivity.start(mContext, new Gson().toJson(mData));
                break;
            case R.id.btnDeviceInit://设备初始化
                MyAlertDialog dialog = new MyAlertDialog(mContextAc, "确定进行设备初始化吗", "这将抹掉设备的所有设置、\n历史数据及分享人员");
                dialog.setButton("确定", "取消");
                dialog.setListener(new MyAlertDialog.DialogCallBack() {
                    @Override
                    public void clickOk() {
                        // Sends the device id together with the current sceneId. On success the
                        // screen closes, and the next screen to load data sees the reset device.
                        requestDevice.cleanScene(deviceId, mData.getSceneId(), new MySubscriber() {
                            @Override
                            protected void onResp(Object object) {
                                super.onResp(object);
                                showToast("初始化成功");
                                mContextAc.finish();
                            }
                        });
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                dialog.showDialog();

                break;
            case R.id.LayDeviceName:
                if (hasDeviceControllerPermission()) {
                    MyAlertDialog editDialog = new MyAlertDialog(DeviceOptionActivity.this, "设备名称", "");
                    // Pre-fills the field with the current label and limits input to 12
                    // characters.
                    editDialog.showEditText("请输入1-12个字", 12, tvDeviceName.getText().toString());
                    editDialog.setButton("确定", "取消");
                    editDialog.setEditListener(new MyAlertDialog.DialogEditCallBack() {
                        @Override
                        public void clickOk(final String value) {
                            // On success only the local label is updated. The full detail is
                            // reloaded on the next resume.
                            requestDevice.saveDeviceTitle(mData.getId(), value, new SilentSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    showToast("修改成功");
                                    tvDeviceName.setText(value);
                                }
                            });
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                    editDialog.showDialog();
                }
                break;
            case R.id.layDeviceIcon:
                if (hasDeviceControllerPermission()) {
                    new BottomSelectPicDialog(this, new BottomSelectPicDialog.SelectPicListener() {
                        @Override
                        public void takePicfromAblum() {//从相册获取
                            selectPic(2);
                        }

                        @Override
                        public void takePhoto() {//拍照获取
                            selectPic(1);
                        }

                        @Override
                        public void restore() {//恢复默认
                            // After the server clears the image, the bundled default icon is shown
                            // without reloading the detail.
                            requestDevice.cleanDeviceImg(mData.getId(), new SilentSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    Glide.with(mContextAc).load(R.mipmap.icon_hezi).into(ivDeviceIcon);
                                }
                            });
                        }
                    }).showBottomDialog(true);
                }
                break;
        }
    }

    /**
     * Returns false only when both flags are 0. For example, manage 0 with control 1 gives true,
     * and manage 1 with control 0 also gives true.
     */
    private boolean hasDeviceControllerPermission() {
        return !(mData.getManage() == 0 && mData.getControl() == 0);
    }

    /**
     * Remembered across the asynchronous permission request, so onPermissionsGranted knows whether
     * to open the camera or the gallery.
     */
    int getPhotoWay = 1;//1从相机2从相册
    private String[] permissions = {android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Any value other than 1 or 2 does nothing.
     */
    public void selectPic(int way) {
        switch (way) {
            case 1:
                getPhotoWay = 1;
                getPermission();
                break;
            case 2:
                getPhotoWay = 2;
                getPermission();
                break;
        }
    }

    private void getPermission() {
        // Both the camera and gallery paths need both permissions. If either is missing, both are
        // requested with request code 1.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (getPhotoWay == 1) {
                goCamera();
            } else {
                goPhotoAlbum();
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    /**
     * Both are kept in fields because onActivityResult needs the photo's location after the camera
     * app returns.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;

    private void goPhotoAlbum() {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_PICK);
        it.setType("image/*");
        startActivityForResult(it, REQUEST_ALBUM);
    }

    private void goCamera() {
        //下面这句指定调用相机拍照后的照片存储的路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp gives each shot its own file name, so an earlier photo is not overwritten.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        //Android 7.0需要通过FileProvider封装过的路径,提供给外部调用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(DeviceOptionActivity.this, "com.belnovex.boxmanager.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {//否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERAPHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (getPhotoWay == 1) {//拍照
            goCamera();
        } else {
            goPhotoAlbum();
        }
    }

    /**
     * On denial nothing happens and the user stays on the settings screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
    /**
     * The crop output file. Whichever crop builder ran last sets it, and the upload after
     * REQUEST_CROP sends it.
     */
    File cutfile;
    Uri mCutUri;

    /**
     * Builds a square crop intent for an image picked from the gallery, using the content URI the
     * gallery returned. It returns null if the output file cannot be created.
     */
    @Nullable
    private Intent CutForPhoto(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            cutfile = new File(Environment.getExternalStorageDirectory().getPath(), "cutalbum.jpg");
            // The old file is deleted and then created again, so the crop always writes to a new,
            // empty file at a fixed path.
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();
            Log.d(TAG, "CutForPhoto: "+cutfile);
            Uri cutUri = Uri.fromFile(cutfile);
            mCutUri = cutUri;

            Log.d(TAG, "mCameraUri: "+mCutUri);
            //下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);

            // aspectX aspectY 是宽高的比例，这里设置正方形
            intent.putExtra("aspectX", 1);
            // A 1:1 aspect ratio together with 300×300 output gives a square icon of fixed size.
            intent.putExtra("aspectY", 1);

            //outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            intent.putExtra("circleCrop", false);
            // return-data false makes the crop app write to EXTRA_OUTPUT instead of returning a
            // bitmap in the result intent.
            intent.putExtra("return-data", false);


            if (uri != null) {
                intent.setDataAndType(uri, "image/*");

            }
            if (cutUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;

        } catch (IOException e) { //创建文件出错
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Same crop setup as CutForPhoto, but the source is the camera file path. It is wrapped as a
     * FileProvider URI on Android 7.0 and later and as a file URI below that.
     */
    @Nullable
    private Intent CutForCamera(String path) {
        try {
            cutfile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();

            //初始化uri
            Uri imageUri = null;
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(path);

            // Grants the crop app read access to the FileProvider URI. Without it, the app could
            // not open the photo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(DeviceOptionActivity.this, "com.belnovex.boxmanager.fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }

            Uri cutUri = Uri.fromFile(cutfile);
            mCutUri = cutUri;

            //下面这个crop=true是设置在开启的Intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);

            // aspectX aspectY 是宽高的比例，这里设置正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            //outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);


            if (imageUri != null) {
                intent.setDataAndType(imageUri, "image/*");

            }
            if (cutUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;

        } catch (IOException e) { //创建文件出错
            e.printStackTrace();
        }
        return null;

    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // The camera does not return the photo in data. The path comes from the fields that
        // goCamera set.
        if (requestCode == REQUEST_CAMERAPHOTO && resultCode == Activity.RESULT_OK) {//拍照返回图片uri
            String pcPath;
            // From Android 7.0, uri is a content URI rather than a file path, so the saved File is
            // used. Earlier versions take the path from the file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pcPath = String.valueOf(cameraSavePath);
            } else {
                pcPath = uri.getEncodedPath();
            }
            Log.d("拍照返回图片路径:", pcPath);
            Intent intent = CutForCamera(pcPath);
            // null: the crop file could not be made
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {//获取相册uri

            /**
             * 获取到照片的路径根据URI
             */
            String path = AlbumUtil.getRealPathFromUri(this, data.getData());
            // This path is only logged. The crop works from the content URI below.
            Log.d("获取相册返回图片路径:", path);
            String cutPath = getExternalCacheDir().getPath();


            /**
             * 注意此处进行裁剪
             */
            Intent intent = CutForPhoto(data.getData());
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {//上传照片
            try {
                // Sends cutfile, the output of the crop that just finished.
                requestDevice.uploadDeviceImg(deviceId, cutfile, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        System.out.println(response.message());
                        System.out.println("response.toString()=" + response.toString());
                        try {
                            // A null body or malformed JSON lands in the catch below, which
                            // tells the user.
                            String bodyString = response.body().string();
                            System.out.println("bodyString=" + bodyString);
                            // The body is parsed twice. Gson reads the success flag and message,
                            // and JSONObject reads data.imgUrl. A success response without imgUrl
                            // leaves the icon unchanged and shows no toast.
                            HttpResponse httpResponse = new Gson().fromJson(bodyString, HttpResponse.class);
                            if (httpResponse.isSuccess()) {
                                JSONObject json = new JSONObject(bodyString);
                                if (json.has("data")) {
                                    JSONObject data = json.getJSONObject("data");
                                    if (data.has("imgUrl")) {
                                        String imgUrl = data.getString("imgUrl");
                                        showToast("上传图片成功");
                                        RequestOptions requestOptions = new RequestOptions();
                                        // Skips Glide's memory cache for this load, so a bitmap
                                        // already cached under that URL is not reused.
                                        requestOptions.skipMemoryCache(true);
                                        Glide.with(mContextAc).load(imgUrl).apply(requestOptions).into(ivDeviceIcon);
                                    }
                                }
                            } else {
                                showToast(httpResponse.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("图片上传出错，请重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        showToast("网络错误");
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown synchronously while the upload call is being started.
                e.printStackTrace();
            }
        }
        // Every result reaches super, including results this screen handles and cancelled ones,
        // which match none of the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
