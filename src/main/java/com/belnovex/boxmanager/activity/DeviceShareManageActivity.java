/*
 * Edits one person's access to a device. Its start method writes three extras: the device id, the
 * device name and the person as JSON. initView reads them back and selects one of two icons from
 * getControl(). Picking the option that is not selected, or confirming delete or transfer, sends a
 * type code to saveManagerPermission. The icons change only in onNext after the server succeeds,
 * so the icons' selection state stands for the permission the server has accepted.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceSharePersonInfo;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

public class DeviceShareManageActivity extends BaseActivity {
    @BindView(R.id.ivAllow)
    ImageView ivAllow;
    @BindView(R.id.layAllowController)
    RelativeLayout layAllowController;
    @BindView(R.id.ivOnly)
    ImageView ivOnly;
    @BindView(R.id.layOnlyLook)
    RelativeLayout layOnlyLook;
    private String mDeviceName;
    private int mDeviceId;
    private DeviceSharePersonInfo mSharePersonInfo;

    public static void start(Context context, int deviceId, String deviceName, String data) {
        Intent starter = new Intent(context, DeviceShareManageActivity.class);
        starter.putExtra("name", deviceName);
        starter.putExtra("id", deviceId);
        starter.putExtra("data", data);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_share_manage;
    }

    @Override
    public void initView() {
        initTitle("分享管理");
        // Defaults to 0 when the extra is absent.
        mDeviceId = getIntent().getIntExtra("id", 0);
        mDeviceName = getIntent().getStringExtra("name");
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            mSharePersonInfo = new Gson().fromJson(data, DeviceSharePersonInfo.class);
        }
        // A control value of 1 selects the allow icon, and any other value selects the look-only
        // icon, so exactly one icon starts selected.
        if (mSharePersonInfo.getControl() == 1) {
            ivAllow.setSelected(true);
        } else {
            ivOnly.setSelected(true);
        }
    }

    @OnClick({R.id.layAllowController, R.id.layOnlyLook, R.id.btnDelete, R.id.btnManager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layAllowController:
                // Tapping the option that is already selected sends nothing, because the selected
                // flag only flips after the server confirms.
                if (!ivAllow.isSelected()) {
                    saveManagerPermission(1);
                }
                break;
            case R.id.layOnlyLook:
                if (!ivOnly.isSelected()) {
                    saveManagerPermission(0);
                }
                break;
            case R.id.btnDelete: //取消限权
                MyAlertDialog alertDialog = new MyAlertDialog(mContextAc, "", "确定删除" + mSharePersonInfo.getUsername() + "的使用权限吗");
                alertDialog.setButton("确定", "取消");
                alertDialog.setListener(new MyAlertDialog.DialogCallBack() {
                    @Override
                    public void clickOk() {
                        saveManagerPermission(2);
                        finish();
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                alertDialog.showDialog();
                break;
            case R.id.btnManager: //转让管理权限
                // The device name from the extras and the person's username are both put into the
                // confirmation text.
                MyAlertDialog alertDialogBind = new MyAlertDialog(mContextAc, "", "确定转让" + mDeviceName + "的管理权限给" + mSharePersonInfo.getUsername() + "吗？");
                alertDialogBind.setButton("确定", "取消");
                alertDialogBind.setListener(new MyAlertDialog.DialogCallBack() {
                    @Override
                    public void clickOk() {
                        saveManagerPermission(3);
                        ActivityUtil.finishUntilActivity(DeviceOptionActivity.class);
                    }

                    @Override
                    public void clickCancel() {
                    }
                });
                alertDialogBind.showDialog();
                break;
        }
    }

    /**
     * Codes 0 and 1 set the two options, while 2 and 3 come from the delete and transfer dialogs;
     * each request carries the person's uid and the device id. For example, if look-only is
     * selected and the user taps allow, ivAllow is not selected, so type 1 is sent; on success
     * ivOnly is cleared and ivAllow is set.
     */
    private void saveManagerPermission(final int type) {
        requestDevice.saveManage(type, mSharePersonInfo.getUid(), mDeviceId, new SilentSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean value) {
                // Codes outside 0 to 3 match no case, so nothing on screen changes.
                switch (type) {
                    case 0:
                        ivAllow.setSelected(false);
                        ivOnly.setSelected(true);
                        break;
                    case 1:
                        ivOnly.setSelected(false);
                        ivAllow.setSelected(true);
                        break;
                    case 2:
                        showToast("取消成功");
                        finish();
                        break;
                    case 3:
                        showToast("操作成功");
                        ActivityUtil.finishUntilActivity(DeviceOptionActivity.class);
                        break;
                }
            }
        });
    }
}
