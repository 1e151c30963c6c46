/*
 * Shows the user's name, phone number and avatar, and lets the user change the name or the avatar.
 * initView fetches the user info, caches it in AppManager and in userInfo, and fills the views. An
 * avatar change goes from the bottom dialog to pick(way), which requests permissions, opens the
 * camera with an output file, or opens the gallery. onActivityResult then turns the result into a
 * file path, compresses the image, uploads it, and shows the returned URL. getPhotoWay remembers
 * the chosen way across the permission request so that onRequestPermissionsResult can resume it.
 */
package com.belnovex.boxmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.ImageUpdateBean;
import com.belnovex.boxmanager.bean.UserInfoBean;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.AlbumUtil;
import com.belnovex.boxmanager.util.ImageCompressingUtil;
import com.belnovex.boxmanager.views.dialog.BottomSelectPicDialog;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.io.File;

import okhttp3.ResponseBody;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人中心：头像（相册/拍照后上传）和昵称
 */
public class PersonalCenterActivity extends BaseActivity {
    /**
     * These request codes tell camera results from gallery results in onActivityResult.
     */
    public static final int REQUEST_CAMERAPHOTO = 1011;
    public static final int REQUEST_ALBUM = 1012;

    ImageView ivAvatar;
    TextView tvName;
    TextView tvPhone;
    UserInfoBean userInfo;
    /**
     * Set by pick just before the camera opens and read back in onActivityResult, because the
     * camera writes its photo to this file.
     */
    File cameraSavePath;
    int getPhotoWay = 1; //1为相机  2为相册
    /**
     * Both permissions are required before either way starts, including the gallery.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initView() {
        initTitle("个人中心");
        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        findViewById(R.id.layAvatar).setOnClickListener(v -> new BottomSelectPicDialog(this, new BottomSelectPicDialog.SelectPicListener() {
            @Override
            public void restore() {
            }

            @Override
            public void takePhoto() {
                pick(1);
            }

            @Override
            public void takePicfromAblum() {
                pick(2);
            }
        }).showBottomDialog(false));
        findViewById(R.id.layName).setOnClickListener(v -> editName());
        requestUser.getUserInfo(new MySubscriber<UserInfoBean>() {
            @Override
            protected void onResp(UserInfoBean bean) {
                super.onResp(bean);
                // The fetched info is cached globally and kept in userInfo, whose email editName
                // later sends back.
                AppManager.saveUserInfo(bean);
                userInfo = bean;
                tvName.setText(bean.getUsername());
                tvPhone.setText(bean.getTele());
                showAvatar(bean.getImg());
            }
        });
    }

    private void showAvatar(String url) {
        // An empty URL leaves the current image as it is. A failed load shows the default head
        // icon, and every image is cropped to a circle.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContextAc).load(url)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.my_icon_head).error(R.mipmap.my_icon_head))
                    .into(ivAvatar);
        }
    }

    private void editName() {
        MyAlertDialog dialog = new MyAlertDialog(this, "修改昵称", "");
        dialog.setButton("确定", "取消");
        // The input is limited to 16 characters and prefilled with the name currently shown.
        dialog.showEditText("请输入昵称", 16, tvName.getText().toString());
        dialog.setEditListener(new MyAlertDialog.DialogEditCallBack() {
            @Override
            public void clickOk(final String name) {
                // The email comes from the loaded info, or is null if the info request has not
                // answered yet.
                requestUser.updateUser(name, userInfo == null ? null : userInfo.getEmail(), new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean baseBean) {
                        super.onResp(baseBean);
                        // The new name appears only after the server accepts it.
                        tvName.setText(name);
                        showToast("修改成功");
                    }
                });
            }

            @Override
            public void clickCancel() {
            }
        });
        dialog.showDialog();
    }

    private void pick(int way) {
        getPhotoWay = way;
        // If any permission is missing, both are requested and nothing opens now;
        // onRequestPermissionsResult calls pick again with the stored way.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }
        if (way == 1) {
            // The file is named after the current time in milliseconds and placed in the external
            // storage root.
            cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The camera gets a content URI from FileProvider; getUriForFile throws unless a
            // provider with this authority is declared.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.belnovex.boxmanager.fileprovider", cameraSavePath));
            startActivityForResult(intent, REQUEST_CAMERAPHOTO);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are ignored; pick resumes only if both permissions are now
        // held, and a denial does nothing.
        if (EasyPermissions.hasPermissions(this, this.permissions)) {
            pick(getPhotoWay);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns silently.
        if (resultCode != RESULT_OK) {
            return;
        }
        String picPath = null;
        if (requestCode == REQUEST_CAMERAPHOTO) {
            picPath = cameraSavePath.getPath();
        } else if (requestCode == REQUEST_ALBUM) {
            // The gallery returns a content URI, which is resolved to a file path; an empty result
            // stops at the check below.
            picPath = AlbumUtil.getRealPathFromUri(this, data.getData());
        }
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        // compressImage returns the path of the compressed copy, or null when compression fails.
        String result = ImageCompressingUtil.compressImage(this, picPath);
        if (result == null) {
            showToast("处理图片出错，请重试");
            return;
        }
        // This uses a raw Callback rather than MySubscriber, so the envelope is parsed by hand
        // into ImageUpdateBean.
        requestBase.uploadImage(AppManager.getUserId(), "USER", new File(result), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ImageUpdateBean bean = new Gson().fromJson(response.body().string(), ImageUpdateBean.class);
                    if (bean.isSuccess()) {
                        showToast("上传头像成功");
                        showAvatar(bean.getData().getImgUrl());
                    } else {
                        showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    showToast("图片上传出错，请重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToast("图片上传出错，请重试");
            }
        });
    }

    public static void entrance(Context context) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        // Android requires the NEW_TASK flag when the caller is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
