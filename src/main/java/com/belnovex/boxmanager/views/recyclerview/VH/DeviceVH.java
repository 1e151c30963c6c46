/*
 * Fills one device card: the logo through Glide, a status badge, and three readings (temperature,
 * humidity, electric), each with a text and an icon. Only online value 1 shows the readings: green
 * when the matching abnormal flag is 0, and red with a warning icon otherwise. Every other value
 * shows grey dashes and offline icons. The ivRoof button goes to the inner-click callback and the
 * whole row goes to the click callback, both with the bound position and item. GroupDeviceVH
 * answers the roof click by putting that device first in its group's order.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.ViewInnerClickInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

public class DeviceVH extends BaseViewHolder<DeviceInfo> {
    @BindView(R.id.ivDeviceLogo) ImageView ivDeviceLogo;
    @BindView(R.id.tvDeviceStatus) TextView tvDeviceStatus;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDeviceCode) TextView tvDeviceCode;
    @BindView(R.id.tvTemperature) TextView tvTemperature;
    @BindView(R.id.tvHumidity) TextView tvHumidity;
    @BindView(R.id.tvElectric) TextView tvElectric;
    @BindView(R.id.ivRoof) ImageView ivRoof;
    @BindView(R.id.ivTemp) ImageView ivTemp;
    @BindView(R.id.ivHum) ImageView ivHum;
    @BindView(R.id.ivEletric) ImageView ivEletric;

    public DeviceVH(ViewGroup parent) {
        super(parent, R.layout.item_device);
    }

    @Override
    public void onBindData(final DeviceInfo data, final int position) {
        // The default icon goes through Glide too, so a load still running for the row's last
        // device is replaced.
        if(!TextUtils.isEmpty(data.getImgUrl())) Glide.with(ivDeviceLogo).load(data.getImgUrl()).into(ivDeviceLogo);
        else Glide.with(ivDeviceLogo).load(R.mipmap.icon_hezi).into(ivDeviceLogo);
        // Row 0 has no roof button, since the group handler's order would already put that device
        // first.
        ivRoof.setVisibility(position==0?View.GONE:View.VISIBLE);
        ivRoof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty ViewInnerClickInfo is sent; the receiver takes the device from the item
                // argument.
                if(viewInnerClick!=null) viewInnerClick.onClick(position,data,new ViewInnerClickInfo());
            }
        });
        if(data.getOnline()==1){//在线
            tvDeviceStatus.setText("在线");
            tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvDeviceStatus.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTextGreen));
            // With the flag at 0, a reading equal to Constants.DEVICE_CATEGORY_INIT shows a dash
            // instead of a number. With any other flag, the value is printed even if it equals
            // that constant.
            if(data.getTempAbnormal()==0){
                if(data.getTemperature()==Constants.DEVICE_CATEGORY_INIT){
                    tvTemperature.setText("—");
                }else{
                    tvTemperature.setText(data.getTemperature()+"℃");
                }
                // Text colour and icon are set on every path, so a recycled card does not keep the
                // red or grey look of its previous device.
                tvTemperature.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGreen));
                ivTemp.setImageResource(R.mipmap.equipment_icon_temperature_normal);
            }else{
                tvTemperature.setText(data.getTemperature()+"℃");
                tvTemperature.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextRed));
                ivTemp.setImageResource(R.mipmap.equipment_icon_temperature_warn);
            }
            // Humidity follows the same rules as temperature, with a percent sign.
            if(data.getHumAbnormal()==0){
                if(data.getHumidity()==Constants.DEVICE_CATEGORY_INIT){
                    tvHumidity.setText("—");
                }else{
                    tvHumidity.setText(data.getHumidity()+"%");
                }
                tvHumidity.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGreen));
                ivHum.setImageResource(R.mipmap.equipment_icon_humidity_normal);
            }else{
                tvHumidity.setText(data.getHumidity()+"%");
                tvHumidity.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextRed));
                ivHum.setImageResource(R.mipmap.equipment_icon_humidity_warn);
            }
            // The electric reading follows the same rules, also with a percent sign.
            if(data.getElecAbnormal()==0){
                if(data.getElectric()==Constants.DEVICE_CATEGORY_INIT){
                    tvElectric.setText("—");
                }else{
                    tvElectric.setText(data.getElectric()+"%");
                }
                tvElectric.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGreen));
                ivEletric.setImageResource(R.mipmap.equipment_icon_electric_normal);
            }else{
                tvElectric.setText(data.getElectric()+"%");
                tvElectric.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextRed));
                ivEletric.setImageResource(R.mipmap.equipment_icon_electric_warn);
            }
        }else{//不在线
            // Online 2 shows the powered-off label and 0 the offline label. Both, and any other
            // value, get the grey badge and the grey dashes below.
            if(data.getOnline()==2){
                tvDeviceStatus.setText("关机");
            }else if(data.getOnline()==0){
                tvDeviceStatus.setText("离线");
            }
            tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvDeviceStatus.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorGray9a));
            tvTemperature.setText("—");
            tvTemperature.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray9a));
            ivTemp.setImageResource(R.mipmap.equipment_icon_temperature_offline);
            tvHumidity.setText("—");
            tvHumidity.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray9a));
            ivHum.setImageResource(R.mipmap.equipment_icon_humidity_offline);
            tvElectric.setText("—");
            tvElectric.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray9a));
            ivEletric.setImageResource(R.mipmap.equipment_icon_electric_offline);
        }
        // Title and serial number are shown whatever the status.
        tvTitle.setText(data.getTitle());
        tvDeviceCode.setText(data.getSn());
        // Listeners are replaced on each bind, so clicks report the current row's position and
        // item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iClick!=null) iClick.onClick(position,data);
            }
        });
    }
}
