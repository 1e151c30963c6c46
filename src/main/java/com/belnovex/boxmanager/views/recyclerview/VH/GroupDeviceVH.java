/*
 * Fills one device group row: the group title plus a nested list of its devices, which the arrow
 * expands and collapses through ExpandUtil. The first bind with a non-empty device list builds the
 * nested layout manager, spacing, adapter, expand helper and arrow listener once. Later binds only
 * swap the adapter's data, and a group with no devices hides the list and the arrow. Nested device
 * clicks open DeviceDetailActivity. When mType is empty, a device's roof click becomes a JSON sort
 * order that is passed, with the group, to this holder's inner-click callback.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.DeviceDetailActivity;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.SortDeviceInfo;
import com.belnovex.boxmanager.bean.ViewInnerClickInfo;
import com.belnovex.boxmanager.util.ExpandUtil;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.ViewInnerClick;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceVH extends BaseViewHolder<DeviceGroupInfo> {
    @BindView(R.id.vDivider) View vDivider;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.ivArrow) ImageView ivArrow;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Made once on the first non-empty bind and kept for the holder's life, so the arrow keeps
     * toggling the same nested list.
     */
    ExpandUtil expandUtil;//添加展开收起动画操作类
    /**
     * True until the first bind with devices; that bind does the one-time setup, and every later
     * bind relies on baseAdapter having been made then.
     */
    private boolean bFirstShow = true;
    /** The group of the current bind; the nested list's listeners read it. */
    private DeviceGroupInfo mGroup;
    /**
     * Fixed at construction: an empty or null value gives DeviceVH rows with the roof action, and
     * anything else gives DeviceAbnormalVH rows built with this type.
     */
    private String mType;
    private BaseAdapter baseAdapter;
    public GroupDeviceVH(ViewGroup parent,String type) {
        super(parent, R.layout.item_group_device);
        this.mType = type;
    }

    @Override
    public void onBindData(final DeviceGroupInfo data, final int position) {
        mGroup = data;
        tvName.setText(data.getTitle());
        List<DeviceInfo> dataList = data.getCmDeviceVOList();
        if(dataList!=null && dataList.size()>0){
            // The cast needs the nested list to sit in a RelativeLayout. The height goes back to
            // WRAP_CONTENT on each non-empty bind so the list is as tall as its rows.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(lp);
            // Setup runs once, because adding the spacing decoration on each bind would stack
            // extra gaps between rows.
            if(bFirstShow){
                bFirstShow = false;
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(12f)));
                // The adapter starts with the first group's list; later groups reach it through
                // resetData.
                baseAdapter = new BaseAdapter<BaseViewHolder,DeviceInfo>(mContext,data.getCmDeviceVOList()) {
                    @NonNull
                    @Override
                    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        if(TextUtils.isEmpty(mType)){
                            DeviceVH deviceVH = new DeviceVH(parent);
                            deviceVH.setiClick(new IClick<DeviceInfo>() {
                                @Override
                                public void onClick(int position, DeviceInfo data) {
                                    // Opens the device detail screen with the device's id and
                                    // title.
                                    DeviceDetailActivity.entrance(mContext,data.getId(),data.getTitle());
                                }
                            });
                            deviceVH.setViewInnerClick(new ViewInnerClick<DeviceInfo>() {
                                @Override
                                public void onClick(int position, DeviceInfo info, ViewInnerClickInfo viewInnerClickInfo) {
                                    // Here position is the device's position in the nested list,
                                    // because the inner parameter shadows the outer one. The
                                    // roomId comes from the group of the current bind.
                                    List<DeviceInfo> dataList = baseAdapter.getData();
                                    List<SortDeviceInfo> list = new ArrayList<>();
                                    // the moved device goes first, the others keep their order after it
                                    int roofRoomId = mGroup.getRoomId();
                                    int deviceId = info.getId();
                                    list.add(new SortDeviceInfo(roofRoomId,deviceId,1));
                                    // Example: devices with ids 5, 7 and 9 and a roof click on 7
                                    // give sorts 7→1, 5→2 and 9→3, all with the group's roomId.
                                    int sort = 1;
                                    for(DeviceInfo deviceInfo:dataList){
                                        if(deviceInfo.getId()!=info.getId()){
                                            sort++;
                                            list.add(new SortDeviceInfo(roofRoomId,deviceInfo.getId(),sort));
                                        }
                                    }
                                    if(GroupDeviceVH.this.viewInnerClick!=null){
                                        ViewInnerClickInfo clickInfo = new ViewInnerClickInfo();
                                        // The order goes out as a Gson JSON string in the click
                                        // info, with the nested position and the current group as
                                        // the item.
                                        clickInfo.setData(new Gson().toJson(list));
                                        GroupDeviceVH.this.viewInnerClick.onClick(position,mGroup,clickInfo);
                                    }
                                }
                            });
                            return deviceVH;
                        }else{
                            // Only the detail click is attached to these rows here.
                            DeviceAbnormalVH deviceAbnormalVH = new DeviceAbnormalVH(parent,mType);
                            deviceAbnormalVH.setiClick(new IClick<DeviceInfo>() {
                                @Override
                                public void onClick(int position, DeviceInfo data) {
                                    DeviceDetailActivity.entrance(mContext,data.getId(),data.getTitle());
                                }
                            });
                            return deviceAbnormalVH;
                        }
                    }
                };
                recyclerView.setAdapter(baseAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                // With nested scrolling off, the nested list does not take part in the outer
                // list's scrolling.
                recyclerView.setNestedScrollingEnabled(false);
                if(expandUtil==null){
                    expandUtil = new ExpandUtil();
                    // The divider hides when the collapse animation ends and shows again when the
                    // expand animation ends.
                    expandUtil.setMoreContent(recyclerView, new ExpandUtil.ExpandListener() {
                        @Override
                        public void animationCloseEnd() {
                            vDivider.setVisibility(View.INVISIBLE);
                        }
                        @Override
                        public void animationOpenEnd() {
                            vDivider.setVisibility(View.VISIBLE);
                        }
                    });
                }
                ivArrow.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
                ivArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is chosen from the state before the toggle, so it shows the
                        // state after it: an open list that is about to close gets the down arrow.
                        if(expandUtil.isOpened()){
                            ivArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_down));//手动改变图标方向
                        }else{
                            ivArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_up));//手动改变图标方向
                        }
                        expandUtil.HideOrShowView();//展开，收起
                    }
                });
            }else{
                // Later binds swap the adapter's data and redraw the whole nested list, with the
                // arrow and divider that an empty group's bind took away.
                recyclerView.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
                baseAdapter.resetData(data.getCmDeviceVOList());
                baseAdapter.notifyDataSetChanged();
            }
        }else{
            // An empty or null device list hides the arrow and the list and keeps the divider's
            // space as INVISIBLE. bFirstShow is left unchanged, so setup waits for a group that
            // has devices.
            ivArrow.setVisibility(View.GONE);
            vDivider.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
