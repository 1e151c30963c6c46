package com.belnovex.boxmanager.views.recyclerview.VH;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceRouteBean;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

/**
 * One stop on a device's route: day, hour and address. A connecting line is drawn unless this
 * holder was built for the last stop.
 */
public class DeviceRouteVH extends BaseViewHolder<DeviceRouteBean> {

    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.vConnectLine)
    View vConnectLine; //连接线
    @BindView(R.id.ivdot)
    ImageView ivdot; //圆点
    @BindView(R.id.tvAddr)
    TextView tvAddr; //位置

    private boolean bEnd;

    public DeviceRouteVH(ViewGroup parent,boolean bEnd) {
        super(parent, R.layout.item_device_route);
        this.bEnd = bEnd;
    }

    @Override
    public void onBindData(DeviceRouteBean data, int position) {
        // addTime must hold the day and time separated by a space, so "x y" gives day "x" and hour
        // "y". A null value or one without a space throws, and day and hour stay empty.
        try {
            tvAddr.setText(data.getAddress());
            vConnectLine.setVisibility(bEnd?View.GONE:View.VISIBLE);
            String date = data.getAddTime();
            tvDay.setText(date.split(" ")[0]);
            tvHour.setText(date.split(" ")[1]);
        }catch (Exception e){
            tvDay.setText("");
            tvHour.setText("");
        }
    }
}
