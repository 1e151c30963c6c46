package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

/**
 * Shows a device group's title and marks the picture selected when the group is the locally picked
 * one. Taps on the row reach the click callback only for groups that are not yet picked, so
 * tapping the current pick does nothing.
 */
public class DeviceGroupPicVH extends BaseViewHolder<DeviceGroupInfo> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPic)
    ImageView ivPic;

    public DeviceGroupPicVH(ViewGroup parent) {
        super(parent, R.layout.item_device_group_pic);
    }

    @Override
    public void onBindData(final DeviceGroupInfo group, final int position) {
        tvName.setText(group.getTitle());
        ivPic.setSelected(group.isbLocalPick());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isbLocalPick is read when the tap happens, from the object bound here, so a
                // later change to that object takes effect without a rebind.
                if (!group.isbLocalPick() && iClick != null) {
                    iClick.onClick(position, group);
                }
            }
        });
    }
}
