/*
 * Shows a device's stored position on an AMap 2D map and lets a user with control or manage rights
 * save a fence point, address and remark. The device arrives as a JSON string through entrance and
 * is parsed in initView; nonzero stored coordinates place a fixed marker and centre the camera on
 * it. Each finished camera move records the map centre in targetCenterOfMape and starts an
 * asynchronous reverse geocode, whose answer rewrites the address field. The save button sends
 * that centre, the address text and the remark. The class also serves as the map's LocationSource,
 * feeding a one-shot location client into the map's my-location layer.
 */
package com.belnovex.boxmanager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.sdk.amap.AMapUtil;
import com.belnovex.boxmanager.util.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设备位置
 */
public class DeviceLocationActivity extends BaseActivity implements AMap.OnMarkerClickListener, LocationSource,
        AMap.OnCameraChangeListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.layAddressSet)
    RelativeLayout layAddressSet;
    @BindView(R.id.etSafeAddress)
    EditText etSafeAddress;
    @BindView(R.id.editRemark)
    EditText editRemark;

    @BindView(R.id.uiiv_centerFlag)
    ImageView uiivCenterFlag;

    private AMap aMap;
    //设置自定义的定位资源发布者  和 定位成功改变时回调
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象  定位发起端
    private AMapLocationClient mlocationClient;
    // 定位client option
    private AMapLocationClientOption mLocationOption;
    private MarkerOptions markerOption;
    private GeocodeSearch geocoderSearch;
    /**
     * Empty until the first reverse-geocode result arrives; that emptiness is how
     * onRegeocodeSearched tells the first result from later ones.
     */
    private String addressSearchName;

    /**
     * A zero in either coordinate is read throughout as "no coordinates"; address starts as the
     * stored fence address and is later replaced by reverse-geocode results.
     */
    double deviceLat = 0;
    double deviceLng = 0;
    String address;
    //权限
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Makes onLocationChanged skip the first callback it receives; it is cleared after any
     * callback, whatever its outcome.
     */
    boolean isFirst = true;
    /**
     * Map centre after the latest finished camera move; it stays null until one finishes, and the
     * save button refuses to send while it is null.
     */
    LatLng targetCenterOfMape = null;

    int deviceId;
    DeviceInfo mDeviceInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_map;
    }

    /**
     * 进入界面
     *
     * @param context
     * @param data
     */
    public static void entrance(Activity context, String data) {
        // The extra carries the device as JSON, which initView parses back into DeviceInfo and
        // reads straight away.
        Intent intent = new Intent(context, DeviceLocationActivity.class);
        intent.putExtra("data", data);
        // Started for a result under DeviceOptionActivity's request code, so the result of finish
        // comes back to the caller under that code.
        ActivityCompat.startActivityForResult(context, intent, DeviceOptionActivity.REQUEST_HAVESET_LOCATION, null);
    }

    @Override
    public void initView() {
        initTitle("安全围栏");
        layAddressSet.setVisibility(View.VISIBLE);
        // The MapView needs onCreate before getMap and before any listener is set; null passes no
        // saved state.
        mapView.onCreate(null);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);

        String data = getIntent().getStringExtra("data");
        mDeviceInfo = new Gson().fromJson(data, DeviceInfo.class);
        deviceId = mDeviceInfo.getId();

        address = mDeviceInfo.getAddressSet();
        deviceLat = StringUtil.StringToDouble(mDeviceInfo.getLat());
        deviceLng = StringUtil.StringToDouble(mDeviceInfo.getLng());

        //设置权限判断
        if (mDeviceInfo.getControl() == 1 || mDeviceInfo.getManage() == 1) {
            // Only control or manage rights get the save button; without it the remark field is
            // disabled and nothing can be sent.
            setRightButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving requires nonzero stored coordinates and a non-null address, yet what
                    // is sent is the current map centre, not those stored values.
                    if (deviceLng != 0 && deviceLat != 0 && address != null) {
                        if (targetCenterOfMape == null) {
                            showToast("获取定位坐标错误，请重试");
                            return;
                        }
                        // Coordinates go as strings, longitude first; replaceFirst strips the
                        // prefix that onRegeocodeSearched adds, so "位置：XX路1号" is sent as "XX路1号".
                        // On success the activity finishes.
                        requestDevice.editDeviceLngLat(deviceId, targetCenterOfMape.longitude + "", targetCenterOfMape.latitude + "", etSafeAddress.getText().toString().replaceFirst("位置：", ""), editRemark.getText().toString(), new MySubscriber() {
                            @Override
                            protected void onResp(Object o) {
                                showToast("保存成功");
                                finish();
                            }
                        });
                    } else {
                        showToast("设备没有经纬度");
                    }
                }
            });
        } else {
            editRemark.setEnabled(false);
        }

        //开启定位
        getPermission();
        // The permission request is asynchronous, so the location layer is set up without waiting
        // for the user's answer.
        initLocation();

        // 实例化地理编码解析类对象
        geocoderSearch = new GeocodeSearch(this);
        // geocoderSearch must exist before any camera-change-finish callback, because
        // onCameraChangeFinish uses it without a null check.
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Both coordinates are needed (a first fence has no stored address yet: the geocoder
        // fills it from the map centre). Otherwise the address field shows a placeholder and is
        // disabled.
        if (deviceLng != 0 && deviceLat != 0) {
            etSafeAddress.setText(address);
            editRemark.setText(mDeviceInfo.getRemarkSet());
            // Any exception from building the marker or moving the camera is shown as a coordinate
            // error instead of ending the activity.
            try {
                initMapView(deviceLat, deviceLng);
            } catch (Exception e) {
                e.printStackTrace();
                etSafeAddress.setText("定位坐标有误");
            }
        } else {
            etSafeAddress.setText("暂无经纬度信息");
            etSafeAddress.setEnabled(false);
        }

    }

    /**
     * 初始化map
     *
     * @param latitude
     * @param longitude
     */
    private void initMapView(double latitude, double longitude) {

        // A zero coordinate only changes the text; the marker and camera still go to that point.
        if (latitude == 0 || longitude == 0) {
            etSafeAddress.setText("定位坐标有误");
        }
        LatLng netLatLng = new LatLng(latitude, longitude);
        //设备位置
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                        decodeResource(mContextAc.getResources(), R.drawable.location_equip)))
                .position(netLatLng).draggable(false).title("当前设备位置");
        // Not draggable, so the device marker stays on the stored position while the map is
        // panned.
        aMap.addMarker(markerOption);

        //移动摄像头
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(netLatLng, 18, 30, 0)));

    }

    private void initLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_current));// 设置定位蓝点的Icon图标
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as LocationSource, enabling the location layer below makes the map
        // call activate, and deactivate ends location updates.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    // 获取权限
    private void getPermission() {
        // Both coarse and fine location are requested, with request code 1, only when either is
        // missing.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "开启定位功能",
                    1, permissions);
        }
    }

    // 点击marker动作
    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("marker.getId()=" + marker.getId());
        System.out.println("marker.getZIndex=" + marker.getZIndex());
        // Returning true consumes the click; a marker with an empty title gets a fallback message.
        if (marker.getTitle().length() > 0) {
            showToast(marker.getTitle());
        } else {
            showToast("您当前定位坐标");
        }
        return true;
    }

    // 定位成功后回调函数
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        System.out.println("onLocationChanged");
        if (mListener != null && amapLocation != null) {
            //首次回调不更新定位点
            if (amapLocation != null && amapLocation.getErrorCode() == 0 && !isFirst) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
        isFirst = false;
    }

    // 激活定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        System.out.println("activate");
        mListener = listener;
        // Client and options are built once per client; deactivate nulls the client, so a later
        // activate builds a fresh one.
        if (mlocationClient == null) {
            // 声明AMapLocationClient类对象
            mlocationClient = new AMapLocationClient(this);
            // 初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        // With once-location set, each startLocation yields a single fix callback.
        mlocationClient.startLocation();
    }

    // 停止定位
    @Override
    public void deactivate() {
        System.out.println("deactivate");
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        // before super, which unbinds the views
        mapView.onDestroy();
        // Stops and destroys the location client and drops the map's listener.
        deactivate();
        super.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly during a move and only logs; the real work waits for
        // onCameraChangeFinish.
        LatLng target = cameraPosition.target;
        System.out.println("onCameraChange=" + target.longitude + "," + target.latitude);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        LatLng target = position.target;
        // This centre is what the save button sends.
        targetCenterOfMape = target;
        System.out.println("onCameraChangeFinish=" + target.longitude + "," + target.latitude);
        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(AMapUtil.convertToLatLonPoint(target), 200,
                "autonavi");
        // Searches within 200 metres of the centre, with coordinates given in the autonavi type;
        // the answer arrives in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // Codes other than 1000 are ignored silently; the failure toast covers only a 1000 result
        // without a formatted address.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {

                // On the first result a non-empty stored fence address wins over the geocoded one;
                // each later result replaces address with the geocoded text.
                if (TextUtils.isEmpty(addressSearchName)) {
                    addressSearchName = result.getRegeocodeAddress().getFormatAddress();
                    if (!TextUtils.isEmpty(address)) {
                        etSafeAddress.setText("位置：" + address);
                    } else {
                        address = addressSearchName;
                        etSafeAddress.setText("位置：" + address);
                    }
                } else {
                    addressSearchName = result.getRegeocodeAddress().getFormatAddress();
                    address = addressSearchName;
                    if (etSafeAddress != null) {
                        etSafeAddress.setText("位置：" + address);
                    }
                }
                addressSearchName = result.getRegeocodeAddress().getFormatAddress();
            } else {
                showToast("查找地名失败");
            }

        }
    }

}
