/*
 * Lists device groups that have one kind of abnormality, chosen by the "type" extra. initView
 * reads the type, sets a matching title and turns one of six 0/1 flags on, then attaches a
 * RecyclerView adapter whose row holders also receive the type. It then sends the flags in one
 * grouped request. A non-empty reply fills the adapter; an empty one swaps the list for the empty
 * layout. Tapping the search bar opens SearchActivity.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.VH.GroupDeviceVH;

import java.util.List;

public class DeviceAbnormalActivity extends BaseActivity {

    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.recyclerEquipment)
    RecyclerView recyclerEquipment;
    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;

    private String                                       type;
    private BaseAdapter<GroupDeviceVH, DeviceGroupInfo> baseAdapter;

    /**
     * Each flag stays 0 unless initView matches its type, so at most one is 1 when the request is
     * built.
     */
    private int temAbnormalType  = 0;
    private int humAbnormalType  = 0;
    private int offAbnormalType  = 0;
    private int elecAbnormalType = 0;
    private int locAbnormalType  = 0;
    private int matAbnormalType  = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_abnormal;
    }

    @OnClick(R.id.laySearch)
    public void onViewClicked() {
        SearchActivity.start(this, SearchActivity.Extrance_MAIN_EQUIPMENT, "test");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a Context that is not an Activity.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, DeviceAbnormalActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // A null, empty or unmatched type sets no title and leaves all six flags at 0, yet the
        // request is still sent.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "temperature": {
                    initTitle("温度异常");
                    temAbnormalType = 1;
                }
                break;
                case "humidity": {
                    initTitle("湿度异常");
                    humAbnormalType = 1;
                }
                break;
                case "electric": {
                    initTitle("电量异常");
                    elecAbnormalType = 1;
                }
                break;
                case "offline": {
                    initTitle("离线异常");
                    offAbnormalType = 1;
                }
                break;
                case "lng-lat-set": {
                    initTitle("位置异常");
                    locAbnormalType = 1;
                }
                break;
                case "maturity": {
                    initTitle("服务天数异常");
                    matAbnormalType = 1;
                }
                break;
            }
        }

        recyclerEquipment.setLayoutManager(new LinearLayoutManager(mContext));
        baseAdapter = new BaseAdapter<GroupDeviceVH, DeviceGroupInfo>() {
            @NonNull
            @Override
            public GroupDeviceVH onCreateViewHolder(@NonNull ViewGroup vitem, int viewType) {
                // Every holder gets the same type string, so rows can render according to the
                // abnormality kind.
                return new GroupDeviceVH(vitem, type);
            }
        };
        recyclerEquipment.setAdapter(baseAdapter);
        // Called after setAdapter so that onResp always finds baseAdapter assigned; the list is
        // fetched once per initView.
        APIResquest();
    }

    /**
     * Nothing in this class makes the list visible again after this runs.
     */
    protected void loadEmptyView() {
        layEmpty.setVisibility(View.VISIBLE);
        recyclerEquipment.setVisibility(View.GONE);
    }

    private void APIResquest() {
        // Flags go in the order temperature, humidity, offline, electric, location, maturity,
        // which differs from the switch order in initView; for example "offline" sends
        // 0,0,1,0,0,0.
        requestDevice.getDeviceAbnormalListByGroup("",
                temAbnormalType,
                humAbnormalType,
                offAbnormalType,
                elecAbnormalType,
                locAbnormalType,
                matAbnormalType,
                new MySubscriber<List<DeviceGroupInfo>>() {
                    @Override
                    protected void onResp(List<DeviceGroupInfo> lstGroup) {
                        // Only a non-empty list replaces the adapter data; an empty one leaves any
                        // earlier rows in the adapter and only changes visibility.
                        if (lstGroup.size() > 0) {
                            baseAdapter.resetData(lstGroup);
                        } else {
                            loadEmptyView();
                        }
                    }
                });
    }
}
