/*
 * Averages the latitudes and longitudes of route points into one map centre: points at 30,120 and
 * 32,122 give 31,121. An empty list makes n zero, so both coordinates come out as NaN from 0/0.
 */
package com.belnovex.boxmanager.util;

import com.amap.api.maps2d.model.LatLng;
import com.belnovex.boxmanager.bean.DeviceRouteBean;

import java.util.List;

public class PointUtil {

    public static LatLng computeCentePoint(List<DeviceRouteBean> pointList) {
        int n = pointList.size();  // 点的个数
        double lat_sum = 0, lon_sum = 0;
        for (DeviceRouteBean bean : pointList) {
            lat_sum += bean.getLatDouble() * Math.PI / 180;      // 纬度和
            lon_sum += bean.getLngDouble() * Math.PI / 180;// 经度和
        }
        return new LatLng(lat_sum / n * 180 / Math.PI, lon_sum / n * 180 / Math.PI);
    }
}
