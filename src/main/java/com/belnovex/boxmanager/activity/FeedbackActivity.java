/*
 * Runs a feedback form where the user types a message, keeps or edits a contact phone, attaches up
 * to five images and submits. A tap on an empty slot opens an action sheet, and its choice sets
 * getPhotoWay. getPermission then checks the camera and storage permissions before launching the
 * camera or the gallery for a result. onActivityResult compresses the returned file and uploads
 * it, and each accepted server URL is appended to imageUrls, which refreshImageViews redraws into
 * the five slots. Submit joins imageUrls and sends them with the text and phone, then closes the
 * screen.
 */
package com.belnovex.boxmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.ImageUpdateBean;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.AlbumUtil;
import com.belnovex.boxmanager.util.ImageCompressingUtil;
import com.belnovex.boxmanager.util.ImageUrlUtil;
import com.belnovex.boxmanager.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for slot taps, EasyPermissions results and action-sheet choices; the
 * two onClick overloads serve the view interface and the sheet interface separately.
 */
public class FeedbackActivity extends BaseActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks, ActionSheet.OnActionSheetSelected {

    /**
     * These fields are filled by FeedbackActivity_ViewBinding from the layout; slot n has an image
     * view and a delete icon, and slot n shows the URL at index n-1 of imageUrls.
     */
    @BindView(R.id.uiet_content)
    EditText uietContent;
    @BindView(R.id.uitv_input_number)
    TextView uitvInputNumber;
    @BindView(R.id.uiiv_image_1)
    ImageView uiivImage1;
    @BindView(R.id.uiiv_image_2)
    ImageView uiivImage2;
    @BindView(R.id.uiiv_image_3)
    ImageView uiivImage3;
    @BindView(R.id.uiiv_image_4)
    ImageView uiivImage4;
    @BindView(R.id.uiiv_image_5)
    ImageView uiivImage5;
    @BindView(R.id.uiet_mobilephone)
    EditText uietMobilephone;
    @BindView(R.id.uiiv_image_delete_1)
    ImageView uiivImageDelete1;
    @BindView(R.id.uiiv_image_delete_2)
    ImageView uiivImageDelete2;
    @BindView(R.id.uiiv_image_delete_3)
    ImageView uiivImageDelete3;
    @BindView(R.id.uiiv_image_delete_4)
    ImageView uiivImageDelete4;
    @BindView(R.id.uiiv_image_delete_5)
    ImageView uiivImageDelete5;

    /**
     * 请求相册
     */
    public static final int REQUEST_ALBUM = 1012;
    /**
     * 请求拍照
     */
    public static final int REQUEST_CAMERAPHOTO = 1011;

    /**
     * 请求裁剪
     */
    public static final int REQUEST_CROP = 1013;


    /**
     * Output URI handed to the camera in goCamera; below Android N, onActivityResult reads the
     * photo path back from it.
     */
    private Uri uri;
    /**
     * File the camera is asked to write into; from Android N, onActivityResult takes the photo
     * path from here, so it must survive the camera round trip and is replaced by each new
     * goCamera call.
     */
    private File cameraSavePath;

    final String TAG = "FeedbackActivity";

    /**
     * Both permissions are checked together before either the camera or the gallery is opened.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initView() {
        initTitle("意见反馈");
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUploadFeedback();
            }
        });

        // Before any upload only slot 1 shows, acting as the add button; refreshImageViews later
        // rebuilds the same state from imageUrls.
        uiivImage2.setVisibility(View.INVISIBLE);
        uiivImage3.setVisibility(View.INVISIBLE);
        uiivImage4.setVisibility(View.INVISIBLE);
        uiivImage5.setVisibility(View.INVISIBLE);
        uiivImageDelete1.setVisibility(View.INVISIBLE);
        uiivImageDelete2.setVisibility(View.INVISIBLE);
        uiivImageDelete3.setVisibility(View.INVISIBLE);
        uiivImageDelete4.setVisibility(View.INVISIBLE);
        uiivImageDelete5.setVisibility(View.INVISIBLE);

        // The delete icons get no listener; tapping a filled image itself removes it (see
        // onClick).
        uiivImage1.setOnClickListener(this);
        uiivImage2.setOnClickListener(this);
        uiivImage3.setOnClickListener(this);
        uiivImage4.setOnClickListener(this);
        uiivImage5.setOnClickListener(this);
        // Prefills the contact phone from the stored login info; requestUploadFeedback falls back
        // to the same value if the field is emptied.
        uietMobilephone.setText(AppManager.getLoginInfo().getTele());
        uietContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获取输入的字数
                int size = s.toString().length();
                // Only displays the count, e.g. 12 characters shows "12/140"; nothing here stops
                // input past 140.
                uitvInputNumber.setText(size + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Rebuilds the slot row from imageUrls by hiding everything, showing the slot and delete icon
     * for each URL, then turning the first empty slot into the add placeholder. Example: with 2
     * URLs, slots 1-2 show images, slot 3 shows the placeholder and slots 4-5 stay hidden; with 5
     * URLs no placeholder appears.
     */
    private void refreshImageViews() {
        uiivImage1.setVisibility(View.INVISIBLE);
        uiivImage2.setVisibility(View.INVISIBLE);
        uiivImage3.setVisibility(View.INVISIBLE);
        uiivImage4.setVisibility(View.INVISIBLE);
        uiivImage5.setVisibility(View.INVISIBLE);
        uiivImageDelete1.setVisibility(View.INVISIBLE);
        uiivImageDelete2.setVisibility(View.INVISIBLE);
        uiivImageDelete3.setVisibility(View.INVISIBLE);
        uiivImageDelete4.setVisibility(View.INVISIBLE);
        uiivImageDelete5.setVisibility(View.INVISIBLE);
        if (imageUrls.size() <= 0) {
            uiivImage1.setVisibility(View.VISIBLE);
            uiivImageDelete1.setVisibility(View.INVISIBLE);
        }
        if (imageUrls.size() >= 1) {
            uiivImage1.setVisibility(View.VISIBLE);
            uiivImageDelete1.setVisibility(View.VISIBLE);
            // A URL that fails the image check still leaves its slot and delete icon visible, but
            // nothing is loaded into it; only a toast is shown.
            if (ImageUrlUtil.isImageUrl(imageUrls.get(0))) {
                Glide.with(mContextAc).load(imageUrls.get(0)).into(uiivImage1);
            } else {
                showToast("图片格式出错");
            }
        }

        if (imageUrls.size() >= 2) {
            uiivImage2.setVisibility(View.VISIBLE);
            uiivImageDelete2.setVisibility(View.VISIBLE);
            if (ImageUrlUtil.isImageUrl(imageUrls.get(1))) {
                Glide.with(mContextAc).load(imageUrls.get(1)).into(uiivImage2);
            } else {
                showToast("图片格式出错");
            }
        }
        if (imageUrls.size() >= 3) {
            uiivImage3.setVisibility(View.VISIBLE);
            uiivImageDelete3.setVisibility(View.VISIBLE);
            if (ImageUrlUtil.isImageUrl(imageUrls.get(2))) {
                Glide.with(mContextAc).load(imageUrls.get(2)).into(uiivImage3);
            } else {
                showToast("图片格式出错");
            }
        }
        if (imageUrls.size() >= 4) {
            uiivImage4.setVisibility(View.VISIBLE);
            uiivImageDelete4.setVisibility(View.VISIBLE);
            if (ImageUrlUtil.isImageUrl(imageUrls.get(3))) {
                Glide.with(mContextAc).load(imageUrls.get(3)).into(uiivImage4);
            } else {
                showToast("图片格式出错");
            }
        }
        if (imageUrls.size() >= 5) {
            uiivImage5.setVisibility(View.VISIBLE);
            uiivImageDelete5.setVisibility(View.VISIBLE);
            if (ImageUrlUtil.isImageUrl(imageUrls.get(4))) {
                Glide.with(mContextAc).load(imageUrls.get(4)).into(uiivImage5);
            } else {
                showToast("图片格式出错");
            }
        }
        // The placeholder goes in the slot right after the last image; a size of 5 matches no
        // case, so a full row has no add slot.
        switch (imageUrls.size()) {
            case 0:
                uiivImage1.setVisibility(View.VISIBLE);
                uiivImage1.setImageDrawable(getResources().getDrawable(R.drawable.feedback_photo));
                break;
            case 1:
                uiivImage2.setVisibility(View.VISIBLE);
                uiivImage2.setImageDrawable(getResources().getDrawable(R.drawable.feedback_photo));
                break;
            case 2:
                uiivImage3.setVisibility(View.VISIBLE);
                uiivImage3.setImageDrawable(getResources().getDrawable(R.drawable.feedback_photo));
                break;
            case 3:
                uiivImage4.setVisibility(View.VISIBLE);
                uiivImage4.setImageDrawable(getResources().getDrawable(R.drawable.feedback_photo));
                break;
            case 4:
                uiivImage5.setVisibility(View.VISIBLE);
                uiivImage5.setImageDrawable(getResources().getDrawable(R.drawable.feedback_photo));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uiiv_image_1:
                if (imageUrls.size() >= 1) {
                    imageUrls.remove(0);
                    refreshImageViews();
                    return;
                }
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.uiiv_image_2:
                if (imageUrls.size() >= 2) {
                    imageUrls.remove(1);
                    refreshImageViews();
                    return;
                }
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.uiiv_image_3:
                if (imageUrls.size() >= 3) {
                    imageUrls.remove(2);
                    refreshImageViews();
                    return;
                }
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.uiiv_image_4:
                if (imageUrls.size() >= 4) {
                    imageUrls.remove(3);
                    refreshImageViews();
                    return;
                }
                ActionSheet.showSheet(this, this, null);
                break;
            case R.id.uiiv_image_5:
                if (imageUrls.size() >= 5) {
                    imageUrls.remove(4);
                    refreshImageViews();
                    return;
                }
                ActionSheet.showSheet(this, this, null);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_feedback;
    }


    /**
     * The cast requires the context to be an Activity; any other Context throws
     * ClassCastException.
     */
    public static void entrance(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        ActivityCompat.startActivity((Activity) context, intent, null);
    }




    /**
     * Maps slot index 0-4 to its image view; any other index gives null.
     */
    private ImageView getIV(int index) {

        switch (index) {
            case 0:
                return uiivImage1;
            case 1:
                return uiivImage2;
            case 2:
                return uiivImage3;
            case 3:
                return uiivImage4;
            case 4:
                return uiivImage5;

        }
        return null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the system result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The grant arrives after getPermission asked, so getPhotoWay must already hold the
        // choice: 1 opens the camera, any other value the gallery.
        if (getPhotoWay == 1) {
            goCamera();
        } else {
            goPhotoAlbum();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 100:
                getPhotoWay = 2;
                getPermission();
                break;
            case 200:
                getPhotoWay = 1;
                getPermission();
                break;
        }
    }

    int getPhotoWay = 1;//用来记录拍照方式  1为相机  2为相册

    /**
     * Launches at once when both permissions are held; otherwise it asks with request code 1, and
     * the launch happens later in onPermissionsGranted.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(FeedbackActivity.this, permissions)) { // 已经申请过权限，做想做的事
            if (getPhotoWay == 1) {
                goCamera();
            } else {
                goPhotoAlbum();
            }

        } else { // 没有申请过权限，现在去申请
            /**
             *@parameter1 :  上下文
             *@parameter2 :  申请权限的rationale描述
             *@parameter3 :  申请的requestCode
             *@parameter4 :  申请的权限
             */
            EasyPermissions.requestPermissions(FeedbackActivity.this, "需要获取您的相册、照相使用权限",
                    1, permissions);
        }
    }

    /**
     * 打开相册
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 获取Uri
     * 打开相机
     */
    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //获取拍摄的图片存储路径
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(FeedbackActivity.this, "com.belnovex.boxmanager.fileprovider", cameraSavePath);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, REQUEST_CAMERAPHOTO);
    }


    /**
     * Path of the latest crop output, set by CutForPhoto.
     */
    String nowUrl = "";

    private String getCutImageUrl(int a) {
        return Environment.getExternalStorageDirectory().getPath() + "cutcamera" + a + ".jpg";
    }

    /**
     * Builds a timestamped crop output path in the external storage root.
     */
    private String getCutImageUrl() {
        return Environment.getExternalStorageDirectory().getPath() + "/" + "cutcamera" + System.currentTimeMillis() + ".jpg";
    }
    File cutfile;
    Uri mCutUri;
    @NonNull
    private Intent CutForPhoto(Uri uri) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");

            nowUrl = getCutImageUrl();
            Log.i("IMAGEURL", nowUrl);
            //直接裁剪后保存到文件
            cutfile = new File(nowUrl);
            if (cutfile.exists()) {
                cutfile.delete();
            }
            cutfile.createNewFile();
            Log.d(TAG, "CutForPhoto: " + cutfile);
            mCutUri = Uri.fromFile(cutfile);

            Log.d(TAG, "mCameraUri: " + mCutUri);
            //对图片裁剪
            cropIntent.putExtra("crop", true);
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 300);
            cropIntent.putExtra("outputY", 300);
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("circleCrop", false);
            cropIntent.putExtra("return-data", false);

            // With a null uri the intent is returned with no data or type set.
            if (uri != null) {
                cropIntent.setDataAndType(uri, "image/*");
            }
            if (mCutUri != null){
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
            }

            cropIntent.putExtra("noFaceDetection", true);
            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            return cropIntent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String picPath;
        //处理拍照返回的图片
        if (requestCode == REQUEST_CAMERAPHOTO && resultCode == RESULT_OK) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                picPath = cameraSavePath + "";
            } else {
                picPath = uri.getEncodedPath();
            }
            Log.d("拍照返回图片路径:", picPath);
            String result = ImageCompressingUtil.compressImage(this, picPath);
            if (null == result) {
                showToast("处理图片出错，请重试");
                return;
            }
            requestForUpImg(result);
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            //处理相册返回的图片
            picPath = AlbumUtil.getRealPathFromUri(this, data.getData());
            // An empty path means the picked URI could not be resolved to a file.
            if (picPath.length() <= 0) {
                showToastLong("获取图片出错，请重试");
                return;
            }
            String result = ImageCompressingUtil.compressImage(this, picPath);
            if (null == result) {
                showToast("处理图片出错，请重试");
                return;
            }
            requestForUpImg(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Server URLs of uploaded images in slot order; only the upload callback adds to the list,
     * only a slot tap removes from it, and adds stop at five.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * 上传图片
     */
    private void requestForUpImg(String imagePath) {
        // Uploads under the FEEDBACK tag; each URL is appended when its own response is handled,
        // so the slot order follows response order.
        requestBase.upImage("FEEDBACK", imagePath, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.println(response.message());
                System.out.println("response.toString()=" + response.toString());
                try {
                    // A missing body or unparsable JSON ends in the catch below, which tells the
                    // user.
                    String bodyString = response.body().string();
                    System.out.println("bodyString=" + bodyString);
                    ImageUpdateBean upDataBean = new Gson().fromJson(bodyString, ImageUpdateBean.class);
                    // When isSuccess is false the server's message is shown; success without a
                    // valid image URL is still treated as an error.
                    if (upDataBean.isSuccess()) {
                        if (StringUtil.isValid(upDataBean.getData().getImgUrl())) {
                            showToast("上传图片成功");
                            // Appending then refreshing fills the next free slot and moves the
                            // placeholder one slot right; an upload that ends after the fifth
                            // image is not kept.
                            if (imageUrls.size() < 5) {
                                imageUrls.add(upDataBean.getData().getImgUrl());
                            }
                            refreshImageViews();
                        } else {
                            showToast("图片上传出错，请重试");
                        }
                    } else {
                        showToast(upDataBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("图片上传出错，请重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToast("图片上传出错，请重试");
            }
        });
    }

    private void requestUploadFeedback() {

        // Joins imageUrls with ",," between items, e.g. ["a", "b"] gives "a,,b"; with no images
        // imgStr stays null rather than an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (String imgUrl : imageUrls) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",,");
            }

            stringBuffer.append(imgUrl);
        }
        String imgStr = null;
        if (stringBuffer.length() > 0) {
            imgStr = stringBuffer.toString();
        }
        // An emptied phone field falls back to the login phone.
        String mobile = uietMobilephone.getText().toString();
        if (mobile.length() <= 0) {
            mobile = AppManager.getLoginInfo().getTele();
        }
        // The text is sent as typed, with no length check here; only the onResp override closes
        // the screen, after a thank-you toast.
        requestBase.feedback(uietContent.getText().toString(), imgStr, mobile, new MySubscriber() {
            @Override
            protected void onResp(Object doResp) {
                super.onResp(doResp);
                showToast("谢谢反馈");
                finish();
            }
        });

    }
}
