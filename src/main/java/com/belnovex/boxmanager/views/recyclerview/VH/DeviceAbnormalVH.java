/*
 * Fills one row of a device-warning list from a DeviceInfo, choosing which reading and which
 * abnormal time to show from the type string fixed at construction. DeviceAbnormalVH_ViewBinding
 * fills the annotated view fields before onBindData runs. A tap on the row hands the bound
 * position and item to the click callback held by BaseViewHolder.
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
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class DeviceAbnormalVH extends BaseViewHolder<DeviceInfo> {

    @BindView(R.id.ivDeviceLogo)
    ImageView ivDeviceLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWarnValue)
    TextView tvWarnValue;
    @BindView(R.id.ivWarnIcon)
    ImageView ivWarnIcon;

    /**
     * Fixed for the life of the holder, so every row it binds shows the same kind of warning. It
     * must not be null, because switching on a null String throws NullPointerException.
     */
    private String mType;
    public DeviceAbnormalVH(ViewGroup parent,String type) {
        super(parent, R.layout.item_device_abnormal);
        mType = type;
    }

    @Override
    public void onBindData(final DeviceInfo deviceInfo, final int position) {
        // A null or empty URL skips Glide and shows the default box icon at once. The same icon is
        // Glide's error image when a non-empty URL fails to load.
        if(!TextUtils.isEmpty(deviceInfo.getImgUrl())){
            RequestOptions options = new RequestOptions().error(R.mipmap.icon_hezi);

            Glide.with(mContext).load(deviceInfo.getImgUrl()).apply(options).into(ivDeviceLogo);
        }else{
            ivDeviceLogo.setImageResource(R.mipmap.icon_hezi);
        }

        tvName.setText(deviceInfo.getTitle());
        tvCode.setText(deviceInfo.getSn());
        // The humidity, temperature and electric cases show the value with its unit, so a humidity
        // of 85 gives "85%", plus a matching warning icon. The location, offline and maturity
        // cases set only the time text, with no label prefix. A type that matches no case leaves
        // the time untouched.
        switch (mType){
            case "humidity":
                tvWarnValue.setVisibility(View.VISIBLE);
                ivWarnIcon.setVisibility(View.VISIBLE);
                tvTime.setText("异常时间："+deviceInfo.getHumAbnormalTime());
                tvWarnValue.setText(deviceInfo.getHumidity()+"%");
                ivWarnIcon.setImageResource(R.mipmap.equipment_icon_humidity_warn);
                break;
            case "temperature":
                tvWarnValue.setVisibility(View.VISIBLE);
                ivWarnIcon.setVisibility(View.VISIBLE);
                tvTime.setText("异常时间："+deviceInfo.getTempAbnormalTime());
                tvWarnValue.setText(deviceInfo.getTemperature()+"℃");
                ivWarnIcon.setImageResource(R.mipmap.equipment_icon_temperature_warn);
                break;
            case "electric":
                tvWarnValue.setVisibility(View.VISIBLE);
                ivWarnIcon.setVisibility(View.VISIBLE);
                tvTime.setText("异常时间："+deviceInfo.getElecAbnormalTime());
                tvWarnValue.setText(deviceInfo.getElectric()+"%");
                ivWarnIcon.setImageResource(R.mipmap.equipment_icon_electric_warn);
                break;
            case "lng-lat-set":
                tvTime.setText(deviceInfo.getLocAbnormalTime());
                break;
            case "offline":
                tvTime.setText(deviceInfo.getOffAbnormalTime());
                break;
            case "maturity":
                tvTime.setText(deviceInfo.getMaturity());
                break;
        }

        // Replaced on each bind so a recycled row reports its current position and item. iClick is
        // read at tap time, so it may be set after binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClick != null) {
                    iClick.onClick(position, deviceInfo);
                }
            }
        });
    }
}
