/*
 * Fills one row of the people a device is shared with: the avatar through Glide with a fallback
 * icon, the user name, and a permission label chosen from the control value. A row click sends the
 * position and item to the click callback if one is present.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceSharePersonInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class DeviceSharePersonVH extends BaseViewHolder<DeviceSharePersonInfo> {
    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.tvPermission) TextView tvPermission;

    public DeviceSharePersonVH(ViewGroup parent) {
        super(parent, R.layout.item_device_share_person);
    }

    @Override
    public void onBindData(final DeviceSharePersonInfo data, final int position) {
        // The listener is made on each bind, so it carries this row's position and data rather
        // than those of an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iClick!=null) iClick.onClick(position,data);
            }
        });
        // An empty image URL shows the layout's default icon, not the last row's avatar.
        if(!TextUtils.isEmpty(data.getUserImg())){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_hezi);//異常顯示該圖片
            // The fallback icon also replaces a failed avatar load.
            Glide.with(mContext).load(data.getUserImg()).apply(options).into(ivIcon);
        }else{
            Glide.with(mContext).load(R.mipmap.icon_hezi).into(ivIcon);
        }
        tvUserName.setText(data.getUsername());
        // Control 0 shows the view-only label and 1 shows the allow-control label.
        if(data.getControl()==0){
            tvPermission.setText("仅可查看");
        }else if(data.getControl()==1){
            tvPermission.setText("允许控制");
        }
    }
}
