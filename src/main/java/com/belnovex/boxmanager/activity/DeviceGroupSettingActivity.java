/*
 * Shows and edits one device group: the group arrives as JSON from the launching intent, its title
 * is displayed, and the group's device list is fetched in the background into listDeviceQuery. All
 * clicks go through onViewClicked. Sharing reads that shared list, so it waits until the fetch has
 * filled it. It then joins the ids of devices with manage flag 1, asks the server for share info,
 * and sends the result by WeChat, clipboard or QR code. Rename and delete call the server with the
 * group's roomId, and the manager row opens the group's device list.
 */
package com.belnovex.boxmanager.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.ShareInfo;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ImageUtil;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.dialog.BottomDeviceGroupShareDialog;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;
import com.belnovex.boxmanager.views.dialog.QrcodeShareDialog;
import com.belnovex.boxmanager.wxapi.WxShareUtils;

import java.util.List;

public class DeviceGroupSettingActivity extends BaseActivity {

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.ivArrowName)
    ImageView ivArrowName;
    @BindView(R.id.btnDelete)
    TextView btnDelete;

    private DeviceGroupInfo mData;
    private List<DeviceInfo> listDeviceQuery;

    /**
     * The group travels as a JSON string under the "data" extra, which initView parses back.
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an activity.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, DeviceGroupSettingActivity.class);
        intent.putExtra("data", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_group_setting;
    }

    @Override
    public void initView() {
        initTitle("组内设置");
        // Callers must pass a non-empty group JSON, because mData is read below without a null
        // check.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            mData = new Gson().fromJson(data, DeviceGroupInfo.class);
        }
        tvGroupName.setText(mData.getTitle());
        // A roomId above 0 marks an editable group, which shows the arrow and the delete button.
        // Otherwise the arrow is INVISIBLE, so it keeps its space, and the delete button is GONE.
        // The rename branch checks the same condition.
        if (mData.getRoomId() > 0) {
            ivArrowName.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            ivArrowName.setVisibility(View.INVISIBLE);
            btnDelete.setVisibility(View.GONE);
        }
        // The fetch is asynchronous, and listDeviceQuery stays null until onNext runs. The share
        // click treats null as still loading.
        requestDevice.getRoomDeviceList(mData.getRoomId(), new SilentSubscriber<List<DeviceInfo>>() {
            @Override
            public void onNext(List<DeviceInfo> listDeviceInfos) {
                listDeviceQuery = listDeviceInfos;
            }
        });
    }

    @OnClick({R.id.layShareGroup, R.id.layGroupName, R.id.layGroupManager, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layShareGroup:
                // A null list means the device fetch has not returned yet, as opposed to an empty
                // group, which is checked next.
                if (listDeviceQuery == null) {
                    showToast("获取分组设备信息中,请稍后");
                    return;
                }

                if (listDeviceQuery.size() == 0) {
                    showToast("该分组暂无设备，请先添加设备");
                    return;
                }

                // Only devices whose manage value is 1 count as shareable; for example, devices
                // with manage 0, 1, 0 pass this check because of the second one.
                boolean hasShareableDevice = false;
                for (DeviceInfo deviceInfo : listDeviceQuery) {
                    if (deviceInfo.getManage() == 1) {
                        hasShareableDevice = true;
                        break;
                    }
                }

                if (!hasShareableDevice) {
                    showToast("该分组下没有可分享设备.");
                    return;
                }

                // The dialog reports the chosen channel type and an expiry, and share() rebuilds
                // the id list from listDeviceQuery at that moment.
                BottomDeviceGroupShareDialog dialog = new BottomDeviceGroupShareDialog(this, new BottomDeviceGroupShareDialog.ShareListener() {
                    @Override
                    public void share(int type, int overdueTime) {
                        // Each id is written followed by a comma, and the last comma is then
                        // removed: ids 5 and 9 give "5,9," and then "5,9". The length check keeps
                        // deleteCharAt off an empty builder.
                        StringBuilder deviceIds = new StringBuilder();
                        for (DeviceInfo deviceInfo : listDeviceQuery) {
                            if (deviceInfo.getManage() == 1) {
                                deviceIds.append(deviceInfo.getId());
                                deviceIds.append(",");
                            }
                        }
                        if (deviceIds.length() > 0) {
                            deviceIds.deleteCharAt(deviceIds.length() - 1);
                        }
                        // The server returns a share URL and a share id. The id is formatted into
                        // the share_link string resource to make the text used by the link and QR
                        // options.
                        requestDevice.getShareInfo(type, deviceIds.toString(), overdueTime, new SilentSubscriber<ShareInfo>() {
                            @Override
                            public void onNext(ShareInfo shareInfo) {
                                String url = shareInfo.getShareUrl();
                                String content = String.format(getString(R.string.share_link), shareInfo.getShareId());
                                switch (type) {
                                    case BottomDeviceGroupShareDialog.type_share_wechat:
                                        // Falls back to the phone number from the user info bean
                                        // when no user name is stored, so the share description
                                        // names the sender.
                                        String userName = AppManager.getUserName();
                                        if (TextUtils.isEmpty(userName) && AppManager.getUserInfoBean() != null) {
                                            userName = AppManager.getUserInfoBean().getTele();
                                        }
                                        WxShareUtils.shareWebUrl(DeviceGroupSettingActivity.this, url, "邀请您一起使用冷链智慧管家", "来自" + userName + "的分享", null);
                                        break;
                                    case BottomDeviceGroupShareDialog.type_share_link:
                                        // The link option copies the formatted content text, not
                                        // the raw share URL, to the clipboard.
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("Label", content);
                                        cm.setPrimaryClip(mClipData);
                                        showToast("已复制");
                                        break;
                                    case BottomDeviceGroupShareDialog.type_share_qrcode:
                                        // The QR dialog is built from the content text. Its
                                        // callbacks either send the bitmap to WeChat, with 200dp
                                        // converted to pixels, or save it to the gallery and toast
                                        // whether saving worked.
                                        QrcodeShareDialog shareDialog = new QrcodeShareDialog(DeviceGroupSettingActivity.this, content, new QrcodeShareDialog.QrcodeCallback() {
                                            @Override
                                            public void sendWechat(Bitmap bitmap) {
                                                WxShareUtils.sharePic(DeviceGroupSettingActivity.this, bitmap, ScreenUtil.dip2px(200));
                                            }

                                            @Override
                                            public void donwLoad(Bitmap bitmap) {
                                                boolean isSave = ImageUtil.saveImageToGallery(DeviceGroupSettingActivity.this, bitmap);
                                                if (isSave) {
                                                    showToast("保存到本地相册成功");
                                                } else {
                                                    showToast("保存到本地相册失败");
                                                }
                                            }
                                        });
                                        // The expiry chosen in the bottom dialog is passed on to
                                        // the QR dialog before it is shown.
                                        shareDialog.setOverdueTime(overdueTime);
                                        shareDialog.showDialog();
                                        break;
                                }
                            }
                        });
                    }
                });
                dialog.showBottomDialog();
                break;
            case R.id.layGroupName:
                // Renaming only works for groups with a roomId above 0, matching the arrow that is
                // hidden otherwise.
                if (mData.getRoomId() > 0) {
                    MyAlertDialog dialog1 = new MyAlertDialog(this, "分组名称", "");
                    // The edit field allows at most 12 characters and is prefilled with the title
                    // currently on screen.
                    dialog1.showEditText("请输入1-12个字", 12, tvGroupName.getText().toString());
                    dialog1.setButton("确定", "取消");
                    dialog1.setEditListener(new MyAlertDialog.DialogEditCallBack() {
                        @Override
                        public void clickOk(String text) {
                            requestDevice.saveCmRoom(mData.getRoomId(), text, new SilentSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    showToast("修改成功");
                                    // The label changes only after the server reports success.
                                    // mData keeps its old title.
                                    tvGroupName.setText(text);
                                }
                            });
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                    dialog1.showDialog();
                }
                break;
            case R.id.layGroupManager:
                // Opens the device list for this group, keyed by roomId.
                GroupDeviceListActivity.start(mContext, mData.getRoomId());
                break;
            case R.id.btnDelete:
                // This button is only visible when roomId is above 0. The activity closes once the
                // server confirms the deletion.
                requestDevice.delCmRoom(mData.getRoomId(), new SilentSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        showToast("删除成功");
                        finish();
                    }
                });
                break;
        }
    }
}
