package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

/**
 * Shows a device group's title and, if a click callback is set, forwards a tap on the row to it
 * with the position and group of the most recent bind.
 */
public class DeviceGroupVH extends BaseViewHolder<DeviceGroupInfo> {

    @BindView(R.id.tvName)
    TextView tvName;

    public DeviceGroupVH(ViewGroup parent) {
        super(parent, R.layout.item_device_group);
    }

    @Override
    public void onBindData(final DeviceGroupInfo group, final int position) {
        tvName.setText(group.getTitle());

        // Replaced on each bind so a recycled row never reports an earlier item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClick != null) {
                    iClick.onClick(position, group);
                }
            }
        });
    }
}
