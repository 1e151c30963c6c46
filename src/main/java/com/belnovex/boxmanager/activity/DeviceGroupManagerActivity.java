/*
 * Lists the user's device groups in one of two modes chosen by the "type" extra. In mine_group
 * mode each row opens DeviceGroupSettingActivity. In device_option mode tapping a row marks it and
 * saves it as the device's room. The list is fetched again on every onResume, and each item's
 * bLocalPick flag carries the selection to the view holders. Adding a group through the dialog
 * saves it, fetches again, marks the new group by title and, when a device id is known, saves that
 * group as the device's room.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceGroupPicVH;
import com.belnovex.boxmanager.views.recyclerview.VH.DeviceGroupVH;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupManagerActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAddGroup)
    TextView tvAddGroup;

    //0设备选择房间操作，1设置分组页面
    public static final int device_option = 0, mine_group = 1;
    /**
     * selRoomId is the currently marked room, 0 when not passed. mDeviceId is -1 when not passed.
     */
    private int mType, selRoomId, mDeviceId;
    private BaseAdapter<BaseViewHolder, DeviceGroupInfo> adapter;
    /**
     * The latest fetched list, kept so a pick can flip the selection flags on the same items.
     */
    private List<DeviceGroupInfo> mAdapterData = new ArrayList<>();

    /**
     * roomId is stored under "data" and deviceId under "name"; initView reads them back with the
     * same keys.
     */
    public static void start(Context context, int type, int roomId, int deviceId) {
        Intent starter = new Intent(context, DeviceGroupManagerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("type", type);
        starter.putExtra("data", roomId);
        starter.putExtra("name", deviceId);
        context.startActivity(starter);
    }

    /**
     * Only the type is passed, so selRoomId starts at 0 and mDeviceId at -1.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, DeviceGroupManagerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        initTitle("分组管理");
        mType = getIntent().getIntExtra("type", 0);
        selRoomId = getIntent().getIntExtra("data", 0);
        mDeviceId = getIntent().getIntExtra("name", -1);
        adapter = new BaseAdapter<BaseViewHolder, DeviceGroupInfo>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder kind depends on mType, not viewType, so every row in one screen is
                // the same kind.
                if (mType == mine_group) {
                    DeviceGroupVH holder = new DeviceGroupVH(parent);
                    holder.setiClick(new IClick<DeviceGroupInfo>() {
                        @Override
                        public void onClick(int view, DeviceGroupInfo t) {
                            DeviceGroupSettingActivity.start(DeviceGroupManagerActivity.this
                                    , new Gson().toJson(t));
                        }
                    });
                    return holder;
                } else {
                    DeviceGroupPicVH holder = new DeviceGroupPicVH(parent);
                    holder.setiClick(new IClick<DeviceGroupInfo>() {
                        @Override
                        public void onClick(int view, DeviceGroupInfo info) {
                            // The selection is updated on screen first, then saved; the list does
                            // not wait for the save, and a failed save shows nothing.
                            selRoomId = info.getRoomId();
                            for (DeviceGroupInfo deviceGroupInfo : mAdapterData) {
                                if (selRoomId == deviceGroupInfo.getRoomId()) {
                                    deviceGroupInfo.setbLocalPick(true);
                                } else {
                                    deviceGroupInfo.setbLocalPick(false);
                                }
                            }
                            adapter.resetData(mAdapterData);
                            adapter.notifyDataSetChanged();
                            //保存设备选取房间
                            requestDevice.saveDeviceRoom(mDeviceId, info.getRoomId(), new SilentSubscriber<BaseBean>() {
                                @Override
                                public void onNext(BaseBean bean) {
                                }
                            });
                        }
                    });
                    return holder;
                }
            }
        };
        if (mType == device_option) {
            tvAddGroup.setText("添加到新分组");
        } else if (mType == mine_group) {
            tvAddGroup.setText("添加分组");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(16.0F)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again in onResume picks up changes made in DeviceGroupSettingActivity. The
        // empty name makes the selection follow selRoomId.
        getGroupList("");
    }

    //获取分组列表
    private void getGroupList(final String curGroupName) {
        requestDevice.getCmRoom(new SilentSubscriber<List<DeviceGroupInfo>>() {
            @Override
            public void onNext(List<DeviceGroupInfo> list) {
                // A null or empty result clears the adapter, but mAdapterData keeps its previous
                // list.
                if (list != null && list.size() > 0) {
                    for (DeviceGroupInfo info : list) {
                        // An empty curGroupName marks the item whose room id equals selRoomId. A
                        // non-empty name marks every item whose title equals it, and each such
                        // match is saved as the device's room.
                        if (TextUtils.isEmpty(curGroupName)) {
                            //选中显示用
                            if (selRoomId == info.getRoomId()) {
                                info.setbLocalPick(true);
                            } else {
                                info.setbLocalPick(false);
                            }
                        } else {
                            //增加新分组后处理，直接设置选中当前添加组
                            if (TextUtils.equals(curGroupName, info.getTitle())) {
                                info.setbLocalPick(true);
                                //保存设备选取房间
                                if (mDeviceId > 0) {
                                    requestDevice.saveDeviceRoom(mDeviceId, info.getRoomId()
                                            , new SilentSubscriber<BaseBean>() {
                                                @Override
                                                public void onNext(BaseBean bean) {
                                                }
                                            });
                                }
                            } else {
                                info.setbLocalPick(false);
                            }
                        }
                    }
                    // Stored so later picks flip flags on the list the adapter now shows.
                    mAdapterData = list;
                    adapter.resetData(list);
                } else {
                    adapter.resetData(null);
                }
            }
        });
    }

    @OnClick({R.id.layAddGroup})
    public void onViewClicked() {
        //新增分组
        MyAlertDialog dialog = new MyAlertDialog(this, "新增分组", "");
        // The input is limited to 12 characters, as the hint text says.
        dialog.showEditText("请输入1-12个字", 12, "");
        dialog.setButton("确定", "取消");
        dialog.setEditListener(new MyAlertDialog.DialogEditCallBack() {
            @Override
            public void clickOk(final String text) {
                requestDevice.saveCmRoom(-1, text, new SilentSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // The group is refetched only after the save succeeds, passing the typed
                        // name so the new group can be found by title and marked.
                        getGroupList(text);
                    }
                });
            }

            @Override
            public void clickCancel() {
            }
        });
        dialog.showDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_group_manager;
    }
}
