/*
 * Shows a device's recent positions on an AMap 2D map. initView reads the device id and fallback
 * coordinates from the intent, fetches the position report, parses each point's string coordinates
 * and merges nearby points into clusters. A single resulting point gets one marker. Two or more
 * are drawn as driving routes, requested in chunks: getRoute sets up one chunk in the shared
 * start, end and waypoint fields, searchRouteResult sends it, and onDriveRouteSearched draws it,
 * advances position and calls getRoute again until lastSearch stops the chain. Marker clicks open
 * an info window and map clicks close it.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceRouteBean;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.sdk.amap.DrivingRouteOverLay;
import com.belnovex.boxmanager.sdk.amap.RoutePoint;
import com.belnovex.boxmanager.util.PointUtil;
import com.belnovex.boxmanager.util.StringUtil;

import java.util.ArrayList;

/**
 * Acts as its own listener for the map and for route search; of the four route-search callbacks
 * only the driving one does anything.
 */
public class DeviceMapActivity extends BaseActivity implements
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {
    /**
     * Last clicked marker, kept so that a later map click can hide its info window.
     */
    Marker currentMarker;
    private AMap aMap;
    private MarkerOptions markerOption;
    int deviceId;
    private double mLat,mLng;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.uitv_map_address)
    TextView uitv_map_address;
    @BindView(R.id.uiiv_centerFlag)
    ImageView uiiv_centerFlag;
    /**
     * Clustered points that getRoute walks through in chunks; assigned once the report response
     * arrives.
     */
    ArrayList<DeviceRouteBean> routeList;
    private DriveRouteResult mDriveRouteResult;
    private RoutePoint mStartPoint;
    private RoutePoint mEndPoint;
    /**
     * Intermediate stops of the current chunk: rebuilt by getRoute, copied into the query by
     * searchRouteResult and handed to the overlay when the result is drawn.
     */
    ArrayList<RoutePoint> waypoints = new ArrayList<>();
    private RouteSearch mRouteSearch;
    /**
     * position is the routeList index where the next chunk starts, searchCount is the hop count of
     * the current chunk, and lastSearch marks that the current chunk ends at the last point, so
     * the next getRoute call stops instead of querying again.
     */
    int position = 0;
    int searchCount = 12;
    boolean lastSearch = false;
    @Override
    public void initView() {
        initTitle("位置信息");
        // These extras are written by entrance. lat and lng default to -1, and the no-data branch
        // below needs both above zero, so missing coordinates show no fallback marker.
        String address = getIntent().getStringExtra("ADRESS");
        deviceId = getIntent().getIntExtra("DEVICE_ID",-1);
        mLng = getIntent().getDoubleExtra("lng",-1);
        mLat = getIntent().getDoubleExtra("lat",-1);
        uitv_map_address.setVisibility(View.VISIBLE);
        uitv_map_address.setText("[设备位置]"+address);
        uiiv_centerFlag.setVisibility(View.GONE);
        // The MapView gets its onCreate before getMap is used; no saved state is passed in.
        mapView.onCreate(null);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        initMapView();
        requestDevice.getDeviceLngLatReport(deviceId,new MySubscriber<ArrayList<DeviceRouteBean>>(){
            @Override
            protected void onResp(ArrayList<DeviceRouteBean> data) {
                super.onResp(data);
                // With no report data the address label is hidden and only the coordinates from
                // the intent can be marked, as an orange marker at zoom 14.
                if(data.size()<=0){
                    uitv_map_address.setVisibility(View.GONE);
                    showToast("暂无轨迹数据");
                    if(mLat>0&&mLng>0){
                        LatLng latLng = new LatLng(mLat,mLng);
                        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                        markerOption.position(latLng);
                        aMap.addMarker(markerOption);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14), 400, null);
                    }
                    return;
                }
                // Coordinates arrive as strings. The parsed doubles are stored back on each bean
                // because all the distance checks and markers below read only the double getters.
                for (DeviceRouteBean deviceRouteBean : data) {
                    double lat,lng;
                    String slat,slng;
                    slat = deviceRouteBean.getLat();
                    slng = deviceRouteBean.getLng();
                    lat = StringUtil.StringToDouble(slat);
                    deviceRouteBean.setLatDouble(lat);
                    lng = StringUtil.StringToDouble(slng);
                    deviceRouteBean.setLngDouble(lng);
                }
                System.out.println("totalsize="+data.size());
                // list collects the merged points. oldBean is an anchor: each later point within
                // 2000 m of it joins nearbyPoints unless it lies within 100 m of a point already
                // there, and the cluster is flushed as one centre point when a point 2000 m or
                // more away arrives or the data ends. Example: A, then B 500 m from A, then C 3000
                // m from A gives list = [centre of A and B labeled with A's address, C].
                ArrayList<DeviceRouteBean> list = new ArrayList<>();
                int removeSize = 0;
                boolean needCompteCenter = false;
                if(data.size()==1){
                    list.add(data.get(0));
                }else if(data.size()>1){
                    DeviceRouteBean oldBean = data.get(0);
                    ArrayList<DeviceRouteBean> nearbyPoints = new ArrayList<>();
                    for(int i = 1;i<data.size();i++){
                        DeviceRouteBean newBean = data.get(i);
                        float r = AMapUtils.calculateLineDistance(new LatLng(oldBean.getLatDouble(),oldBean.getLngDouble()),new LatLng(newBean.getLatDouble(),newBean.getLngDouble()));
                        System.out.println("distance="+(int)r);
                        if(r<2000){
                            // removeSize counts the points within 2000 m of the anchor and is only
                            // printed.
                            removeSize++;
                            // The anchor itself opens each new cluster.
                            if(nearbyPoints.size()<=0){
                                nearbyPoints.add(oldBean);
                            }
                            //都遍历一遍，比较点是否在某个范围内，
                            boolean exist = false;
                            for(DeviceRouteBean temp : nearbyPoints){
                                float currentDistance = AMapUtils.calculateLineDistance(new LatLng(newBean.getLatDouble(),newBean.getLngDouble()),new LatLng(temp.getLatDouble(),temp.getLngDouble()));
                                if(currentDistance<100){
                                    exist = true;
                                    break;
                                }
                            }

                            if(!exist){
                                nearbyPoints.add(newBean);
                                System.out.println(" nearbyPoints.add(oldBean);");
                            }
                            // On the last point the cluster has to be flushed here, since no far
                            // point will follow to trigger it. The repeated check finds the point
                            // just added at distance zero, so it is not added twice.
                            if(i==data.size()-1){
                                //都遍历一遍，比较点是否在某个范围内，
                                boolean existSecond = false;
                                for(DeviceRouteBean secondTemp : nearbyPoints){
                                    float currentDistance = AMapUtils.calculateLineDistance(new LatLng(newBean.getLatDouble(),newBean.getLngDouble()),new LatLng(secondTemp.getLatDouble(),secondTemp.getLngDouble()));
                                    if(currentDistance<100){
                                        existSecond = true;
                                        break;
                                    }
                                }
                                if(!existSecond){
                                    nearbyPoints.add(newBean);
                                }
                                if(i==data.size()-1&&nearbyPoints.size()>0){
                                    needCompteCenter = true;
                                }
                            }

                        }else{
                            // A far point with no open cluster means the anchor stood alone, so it
                            // is kept as it is.
                            if(nearbyPoints.size()<=0){
                                list.add(oldBean);
                            }else{
                                System.out.println("> 2000 nearbyPoints.size()="+nearbyPoints.size());
                                needCompteCenter = true;
                            }
                            // The anchor moves only when a point is 2000 m or more away. It moves
                            // before the flush below, which labels the cluster with the address of
                            // its own first point.
                            oldBean = newBean;
                        }
                        if(needCompteCenter){
                            // nearbyPoints;主要处理半径内的点
                            System.out.println("needCompteCenter nearbyPoints count="+nearbyPoints.size());
                            LatLng latLng = PointUtil.computeCentePoint(nearbyPoints);
                            // The centre bean is built with longitude passed before latitude and
                            // with the address of the cluster's first point; the cluster's own
                            // beans are not kept.
                            list.add(new DeviceRouteBean(latLng.longitude,latLng.latitude,nearbyPoints.get(0).getAddress()));
                            // Clearing lets the next anchor start a fresh cluster.
                            nearbyPoints.clear();
                            needCompteCenter = false;
                        }
                    }
                    // A last point 2000 m or more from the anchor became the anchor and is kept.
                    if(oldBean==data.get(data.size()-1)){
                        list.add(oldBean);
                    }
                }

                routeList = list;
                System.out.println("removesize="+removeSize);
                System.out.println("totalsize="+data.size());
                // The loading indicator shown here is hidden by getRoute or by a failed route
                // search.
                if(list.size()>1){
                    showLoading();
                    getRoute();
                }
                else if(list.size()==1){
                    LatLng latLng = new LatLng(list.get(0).getLatDouble(),list.get(0).getLngDouble());
                    aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.route_start_stop)).title(list.get(0).getAddress()));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,14),400,null);
                }
            }
        });
    }

    /**
     * Sets up the chunk starting at position and starts its search. A full chunk spans 12 hops:
     * the start, 11 waypoints and an end. Example with 30 points: the chunks are 0 to 12, then 12
     * to 24, then 24 to 29, which sets lastSearch; the call after that hides the loading
     * indicator.
     */
    private void getRoute(){
        if(routeList!=null&&routeList.size()>0){
            ArrayList<DeviceRouteBean> list = routeList;
           if(position<list.size()&&!lastSearch){
               System.out.println(list.get(position));
               mStartPoint = new RoutePoint(list.get(position).getLatDouble(),list.get(position).getLngDouble(),list.get(position).getAddress());
               if(list.size()==1){
                   mEndPoint = mStartPoint;
               }else{
                   searchCount = 12;
                   // The +3 folds a tail of up to three remaining points into the current chunk
                   // instead of leaving a tiny last query, so the final chunk can span up to 14
                   // hops. Example with 26 points at position 12: 27 >= 26, so searchCount becomes
                   // 13 and the chunk ends at index 25.
                   if(position+searchCount+3>=list.size()){
                       searchCount = list.size()-position-1;
                       lastSearch = true;
                   }
                   // The end point and the waypoints are labeled with time and address, while the
                   // start is labeled with the address only.
                   mEndPoint = new RoutePoint(list.get(position+searchCount).getLatDouble(),list.get(position+searchCount).getLngDouble(),list.get(position+searchCount).getAddTime()+"\n"+list.get(position+searchCount).getAddress());
                   waypoints.clear();
                   // Waypoints are the points strictly between start and end.
                   for(int i = position+1;i<position+searchCount;i++){
                       waypoints.add(new RoutePoint(list.get(i).getLatDouble(),list.get(i).getLngDouble(),list.get(i).getAddTime()+"\n"+list.get(i).getAddress()));
                   }
               }
               searchRouteResult(0);
           }else{
               // Reached after the chunk that set lastSearch has been drawn, which ends the chain.
               hideLoading();
           }
        }else{
            hideLoading();
        }
    }

    /**
     * Registers this activity for route results and for map, marker and info-window events.
     */
    private void initMapView(){
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        aMap.setOnMapClickListener(this);
    aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int mode) {
        if (mStartPoint== null) {
            return;
        }
        if (mEndPoint== null) {
            return;
        }

        showLoading();
        // Each call sends one asynchronous driving query built from the current start, end and
        // waypoints; the answer comes back in onDriveRouteSearched. getRoute passes mode 0.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        ArrayList<LatLonPoint> points = new ArrayList<>();
        // A fresh list is built for the query, with each RoutePoint passed in as a LatLonPoint.
        for(int i = 0;i<waypoints.size();i++){
            points.add(waypoints.get(i));
        }
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, mode, points, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Packs the extras that initView reads, under the keys it expects.
     */
    public static void entrance(Context context, int deviceId, String address, double lng, double lat) {
        Intent intent = new Intent(context, DeviceMapActivity.class);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("ADRESS", address);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 1000 表示查询成功
        if (errorCode == 1000) {
            Log.e("amapp", "55555555");
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                            mContextAc, aMap, drivePath,
                            mStartPoint, mEndPoint, waypoints,lastSearch);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // The next chunk is requested only after this segment is drawn, so only one
                    // route query is in flight at a time. Any failure hides the loading, shows a
                    // toast and ends the chain.
                    position += searchCount;
                    getRoute();
                }else {
                    hideLoading();
                    showToastLong("获取路径失败，请重试！");
                }

            } else {
                hideLoading();
                showToastLong("获取路径失败，请重试！");
            }
        } else {
            hideLoading();
            showToastLong("获取路径失败，请重试！");
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Returning null from both adapter methods leaves the map to use its default info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        System.out.println("getInfoContents");
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        System.out.println("getInfoWindow");
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        System.out.println("onInfoWindowClick");
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Hides only the window of the last clicked marker.
        if (currentMarker != null && currentMarker.isInfoWindowShown()) {
            currentMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("onMarkerClick = "+marker.toString());
        currentMarker = marker;
        marker.showInfoWindow();
        // Returning true tells the map the click is handled, so its default marker-click behaviour
        // does not run as well.
        return true;
    }

    @Override
    protected void onDestroy() {
        // before super, which unbinds the views
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_map;
    }


}
