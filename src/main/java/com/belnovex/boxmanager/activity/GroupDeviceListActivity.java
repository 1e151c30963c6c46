/*
 * Shows the devices of one room in a pull-to-refresh list. start passes the room id as an extra.
 * initView reads it before setting up the inherited list and adapter. loadData fetches that room's
 * devices and hands them to the base class for display.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.VH.GroupManagerDeviceVH;

import java.util.List;

public class GroupDeviceListActivity extends BaseListActivity{

    private int roomId;

    public static void start(Context context,int roomId){
        Intent intent = new Intent(context,GroupDeviceListActivity.class);
        intent.putExtra("data",roomId);
        // The new-task flag lets callers launch this screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("设备列表");
        // A missing extra yields room id 0, which is still passed to the request.
        roomId = getIntent().getIntExtra("data",0);
        // recyclerView is used here only after the base setup has run.
        super.initView();
        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(16)));
        adapter =new BaseAdapter<GroupManagerDeviceVH, DeviceInfo>() {
            @NonNull
            @Override
            public GroupManagerDeviceVH onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
                return new GroupManagerDeviceVH(parent);
            }
        };
        recyclerView.setAdapter(adapter);
        loadData(true);
    }

    @Override
    protected void loadData(boolean isShowLoading) {
        // isShowLoading is not consulted; every load goes straight to the room device request and
        // passes the result, with false, to reFreshLayPullRefreshUi.
        requestDevice.getRoomDeviceList(roomId,new SilentSubscriber<List<DeviceInfo>>(){
            @Override
            public void onNext(List<DeviceInfo> deviceInfos) {
                reFreshLayPullRefreshUi(false,deviceInfos);
            }
        });
    }

    /**
     * Supplies the image and text that the base list activity uses for its no-data view.
     */
    @Override
    protected int getNodataImageRes() {
        return R.mipmap.icon_no_device_default;
    }

    @Override
    protected CharSequence getNodataText() {
        return "添加设备,发现更多内容";
    }
}
