/*
 * Holds a group header and a nested list of device rows drawn by DeviceVH through an anonymous
 * BaseAdapter. Each bind sizes the nested RecyclerView to fit all rows, attaches a fresh layout
 * manager and adapter, and passes the list to ExpandUtil. An arrow tap, delivered through
 * DeviceParentVH_ViewBinding, swaps the arrow icon and calls ExpandUtil again.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceList;
import com.belnovex.boxmanager.bean.DeviceListRows;
import com.belnovex.boxmanager.util.ExpandUtil;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class DeviceParentVH extends BaseViewHolder<DeviceList> {

    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerViewMore)
    RecyclerView recyclerViewMore;

    /**
     * Kept for the life of the holder, so any state it keeps carries over when the holder is
     * rebound to another group.
     */
    private ExpandUtil expandUtil = new ExpandUtil();

    public DeviceParentVH(ViewGroup parent,int type) {
        super(parent, R.layout.item_device_parent);
    }

    @Override
    public void onBindData(DeviceList deviceList, int position) {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) recyclerViewMore.getLayoutParams();
        // A null row list counts as empty and gives the nested list a height of 0. Otherwise each
        // row gets 84dp, so three rows give dip2px(84) * 3 pixels.
        int count = deviceList.getRows() == null ? 0 : deviceList.getRows().size();
        if(count > 0){
            ll.height = ScreenUtil.dip2px(84)*count;
        }else {
            ll.height = 0;
        }
        // setMoreContent receives the view before the new height is applied, and HideOrShowView
        // runs only after the adapter is attached.
        expandUtil.setMoreContent(recyclerViewMore);
        recyclerViewMore.setLayoutParams(ll);
        recyclerViewMore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewMore.setAdapter(new BaseAdapter<DeviceVH,DeviceListRows>(mContext,deviceList.getRows()) {
            @NonNull
            @Override
            public DeviceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new DeviceVH(parent);
            }
        });
        expandUtil.HideOrShowView();
    }

    @OnClick(R.id.ivArrow)
    public void onViewClicked() {
        // The icon is chosen from isOpened() before HideOrShowView runs, so it reflects the state
        // before this tap.
        if (expandUtil.isOpened()) {
            ivArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_up));
        } else {
            ivArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_down));
        }

        expandUtil.HideOrShowView();
    }
}
