/*
 * Fills one list row from a DeviceInfo: a device logo loaded through Glide, the title, and the
 * value of getSn() as the code line. The three views it writes are set by
 * GroupManagerDeviceVH_ViewBinding before onBindData runs for each item the row shows.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class GroupManagerDeviceVH extends BaseViewHolder<DeviceInfo> {

    @BindView(R.id.ivDeviceLogo)
    ImageView ivDeviceLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;

    public GroupManagerDeviceVH(ViewGroup parent) {
        super(parent, R.layout.item_group_manager_device);
    }

    @Override
    public void onBindData(DeviceInfo device, final int position) {
        // A load starts only for a non-empty URL. If the load fails, or there is no URL,
        // icon_hezi is shown instead.
        if (!TextUtils.isEmpty(device.getImgUrl())) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_hezi);
            Glide.with(ivDeviceLogo)
                    .load(device.getImgUrl())
                    .apply(options)
                    .into(ivDeviceLogo);
        } else {
            // The placeholder also goes through Glide rather than being set directly. Glide then
            // replaces any request still pending on this view, so a recycled row cannot later
            // receive the previous device's image.
            Glide.with(ivDeviceLogo).load(R.mipmap.icon_hezi).into(ivDeviceLogo);
        }
        // getTitle() and getSn() are shown as they come, with no empty check.
        tvName.setText(device.getTitle());
        tvCode.setText(device.getSn());
    }
}
