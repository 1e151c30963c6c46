/*
 * Shows the people a device is shared with and lets the user create a new share link for it. The
 * device arrives as JSON in the "data" extra and is parsed with Gson into an id and a name. The id
 * is used to load the share list into the adapter, both when the screen is set up and again on
 * every onRestart. Tapping a row opens DeviceShareManageActivity with the device id, the name and
 * that row's person as JSON. The share button opens a bottom dialog, and the type and duration
 * chosen there are sent to getShareInfo. Its answer is then routed to a WeChat web share, the
 * clipboard or a QR code dialog.
 */
package com.belnovex.boxmanager.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.DeviceSharePersonInfo;
import com.belnovex.boxmanager.bean.ShareInfo;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ImageUtil;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.dialog.BottomDeviceGroupShareDialog;
import com.belnovex.boxmanager.views.dialog.QrcodeShareDialog;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceSharePersonVH;
import com.belnovex.boxmanager.wxapi.WxShareUtils;

import java.util.List;

public class DeviceShareActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseAdapter<DeviceSharePersonVH, DeviceSharePersonInfo> adapter;
    /**
     * Stays at its default 0, and mDeviceName stays null, when the extra is missing or parses to
     * null; both values are still used by the list request and the manage screen.
     */
    private int mDeviceId;
    private DeviceInfo mDeviceInfo;
    private String mDeviceName;

    /**
     * Takes the device as a JSON string so it fits in a string extra; FLAG_ACTIVITY_NEW_TASK lets
     * a caller holding a non-activity Context start it.
     */
    public static void start(Context context, String data) {
        Intent starter = new Intent(context, DeviceShareActivity.class);
        starter.putExtra("data", data);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_share;
    }

    @Override
    public void initView() {
        initTitle("分享");
        String data = getIntent().getStringExtra("data");
        mDeviceInfo = new Gson().fromJson(data, DeviceInfo.class);
        if (mDeviceInfo != null) {
            mDeviceId = mDeviceInfo.getId();
            mDeviceName = mDeviceInfo.getTitle();
        }
        findViewById(R.id.layShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        // Each new holder gets its own click listener, which re-serializes the tapped row's
        // DeviceSharePersonInfo to JSON because the manage screen reads the person back from a
        // string extra.
        adapter = new BaseAdapter<DeviceSharePersonVH, DeviceSharePersonInfo>() {
            @NonNull
            @Override
            public DeviceSharePersonVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                DeviceSharePersonVH holder = new DeviceSharePersonVH(parent);
                holder.setiClick(new IClick<DeviceSharePersonInfo>() {
                    @Override
                    public void onClick(int position, DeviceSharePersonInfo data) {
                        DeviceShareManageActivity.start(DeviceShareActivity.this, mDeviceId, mDeviceName, new Gson().toJson(data));
                    }
                });
                return holder;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The 16dp gap between rows is converted to pixels before it is handed to the decoration.
        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(16)));
        recyclerView.setAdapter(adapter);
        // Only onNext is overridden, and resetData replaces the whole list with the server's
        // answer.
        requestDevice.getManageList(mDeviceId, new SilentSubscriber<List<DeviceSharePersonInfo>>() {
            @Override
            public void onNext(List<DeviceSharePersonInfo> value) {
                adapter.resetData(value);
            }
        });
    }

    /**
     * onRestart runs only when the activity comes back from being stopped, not on first launch, so
     * returning from the manage screen shows changed or removed shares while initView's request
     * covers the first display.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestDevice.getManageList(mDeviceId, new SilentSubscriber<List<DeviceSharePersonInfo>>() {
            @Override
            public void onNext(List<DeviceSharePersonInfo> value) {
                adapter.resetData(value);
            }
        });
    }

    private void showShareDialog() {
        new BottomDeviceGroupShareDialog(this, new BottomDeviceGroupShareDialog.ShareListener() {
            @Override
            public void share(final int type, final int time) {
                // The dialog's type and time are passed through unchanged, and the device id is
                // turned into a string by concatenation.
                requestDevice.getShareInfo(type, "" + mDeviceId, time, new SilentSubscriber<ShareInfo>() {
                    @Override
                    public void onNext(ShareInfo value) {
                        // The plain share URL is used only for WeChat, while the text built from
                        // the share_link format and the share id is used for both the clipboard
                        // and the QR code.
                        String shareUrl = value.getShareUrl();
                        String textUrl = String.format(getString(R.string.share_link), value.getShareId());
                        switch (type) {
                            case BottomDeviceGroupShareDialog.type_share_wechat: //微信分享
                                // If the stored user name is empty and user info exists, the value
                                // of getTele() is shown instead in the share description.
                                String username = AppManager.getUserName();
                                if (TextUtils.isEmpty(username) && AppManager.getUserInfoBean() != null) {
                                    username = AppManager.getUserInfoBean().getTele();
                                }

                                WxShareUtils.shareWebUrl(DeviceShareActivity.this, shareUrl, "邀请您一起使用冷链智慧管家", "来自" + username + "的分享", null);
                                break;
                            case BottomDeviceGroupShareDialog.type_share_link: //复制链接
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", textUrl));
                                showToast("已复制");
                                break;
                            case BottomDeviceGroupShareDialog.type_share_qrcode: //二维码分享
                                QrcodeShareDialog qrcodeShareDialog = new QrcodeShareDialog(
                                        DeviceShareActivity.this, textUrl, new QrcodeShareDialog.QrcodeCallback() {
                                    @Override
                                    public void sendWechat(Bitmap bitmap) {
                                        // The 200dp size is converted to pixels before the bitmap
                                        // is shared.
                                        WxShareUtils.sharePic(DeviceShareActivity.this, bitmap, ScreenUtil.dip2px(200));
                                    }

                                    @Override
                                    public void donwLoad(Bitmap bitmap) {
                                        if (ImageUtil.saveImageToGallery(DeviceShareActivity.this, bitmap)) {
                                            showToast("保存到本地相册成功");
                                        } else {
                                            showToast("保存到本地相册失败");
                                        }
                                    }
                                });
                                // The same time chosen in the bottom dialog is handed to the QR
                                // dialog before it is shown.
                                qrcodeShareDialog.setOverdueTime(time);
                                qrcodeShareDialog.showDialog();
                                break;
                        }
                    }
                });
            }
        }).showBottomDialog();
    }
}
