/*
 * Compound view that inflates the device detail layout into itself, binds its widgets and fills
 * them from a device lookup. loadData stores the id and calls queryDeviceDetail, which
 * pull-to-refresh also calls; on a response it fills the header, status and rings through
 * updateDeviceCategoryProgress, then requests the message summary and places the map marker.
 * isRefresh tells a gesture reload from a plain load, so that only the former broadcasts the
 * device name. Clicks on the rings, the message panels and the location open other screens using
 * deviceId and the last mDeviceInfo.
 */
package com.belnovex.boxmanager.MainView.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.TempHumiChartActivity;
import com.belnovex.boxmanager.activity.DeviceHistoryMessageActivity;
import com.belnovex.boxmanager.activity.DeviceMapActivity;
import com.belnovex.boxmanager.bean.DeviceDetailMessageBean;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.RxBus.DeviceNameChanged;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestDevice;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.ImageUrlUtil;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.util.StringUtil;
import com.belnovex.boxmanager.views.XCRoundProgressBar;

import java.util.List;

public class DeviceDetailView extends LinearLayout implements AMap.OnMarkerClickListener {
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tvDeviceCode)
    TextView tvDeviceCode;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ivDeviceStatus)
    ImageView ivDeviceStatus;
    @BindView(R.id.tvDeviceStatus)
    TextView tvDeviceStatus;
    @BindView(R.id.roundProgressPower)
    XCRoundProgressBar roundProgressPower;
    @BindView(R.id.roundProgressTemp)
    XCRoundProgressBar roundProgressTemp;
    @BindView(R.id.roundProgressHumidity)
    XCRoundProgressBar roundProgressHumidity;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvHumidity)
    TextView tvHumidity;
    @BindView(R.id.tvPower)
    TextView tvPower;
    @BindView(R.id.tvSceneDes)
    TextView tvSceneDes;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.uitv_map_address)
    TextView uitvMapAddress;
    @BindView(R.id.tvUnReadCount)
    TextView tvUnReadCount;
    @BindView(R.id.uisrl_refresh)
    SmartRefreshLayout uisrlRefresh;
    @BindView(R.id.uisv_scrollview)
    ScrollView uisvScrollview;
    @BindView(R.id.ll_content_main)
    LinearLayout llContentMain;
    @BindView(R.id.ivMessageArrow)
    ImageView ivMessageArrow;
    @BindView(R.id.layMessageEmpty)
    LinearLayout layMessageEmpty;
    @BindView(R.id.layMessage)
    LinearLayout layMessage;
    @BindView(R.id.layMessageAbnormal1)
    LinearLayout layMessageAbnormal1;
    @BindView(R.id.tvMessageAbnormalTitle1)
    TextView tvMessageAbnormalTitle1;
    @BindView(R.id.tvMessageAbnormalTime1)
    TextView tvMessageAbnormalTime1;
    @BindView(R.id.layMessageAbnormal2)
    LinearLayout layMessageAbnormal2;
    @BindView(R.id.tvMessageAbnormalTitle2)
    TextView tvMessageAbnormalTitle2;
    @BindView(R.id.tvMessageAbnormalTime2)
    TextView tvMessageAbnormalTime2;
    @BindView(R.id.uill_map)
    LinearLayout uillMap;

    @BindView(R.id.layRoundProgressTemperature)
    LinearLayout layRoundProgressTemperature;
    @BindView(R.id.layRoundProgressHumidity)
    LinearLayout layRoundProgressHumidity;
    @BindView(R.id.layRoundProgressPower)
    LinearLayout layRoundProgressPower;


    /**
     * Used for Glide, colors and starting other screens; it is the same context that initUi casts
     * to BaseActivity.
     */
    private Context mContext;
    /**
     * Set only by loadData and reused by every reload and click, so a refresh queries the same
     * device again.
     */
    private int deviceId;

    RetrofitRequestDevice requestDevice;
    /**
     * True only between a refresh gesture and the response or error that follows it.
     */
    boolean isRefresh = false;

    private AMap aMap;
    private MarkerOptions markerOption;

    /**
     * Stays null until the first non-null response; the location click reads it and relies on its
     * catch block when it is still null.
     */
    private DeviceInfo mDeviceInfo;



    /**
     * Inflation and binding run inside the constructor, so every bound field is usable as soon as
     * the view exists.
     */
    public DeviceDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public DeviceDetailView(Context context) {
        this(context, null);
    }

    /**
     * The order matters: the layout is inflated with this view as its parent, ButterKnife can then
     * find the ids among its children, and initUi runs last because it uses the bound refresh
     * layout and map.
     */
    private void initContext(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(mContext).inflate(R.layout.item_device_detail, this);

        ButterKnife.bind(this);
        initUi(context);
    }

    private void initUi(Context context) {
        // This is a static setter, so it changes the default header for the whole process and is
        // set again each time one of these views is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.gray);
                return new ClassicsHeader(context);
            }
        });
        // The content stays hidden until onResp makes it visible, so a failed first load leaves
        // nothing on screen and no pull-to-refresh to retry with.
        uisrlRefresh.setVisibility(View.GONE);

        uisrlRefresh.setEnableRefresh(true);//启用刷新
        uisrlRefresh.setEnableLoadMore(false);//禁止加载更多
        // Marks the reload as user-started, so onResp posts the possibly renamed title.
        uisrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                queryDeviceDetail();
            }
        });

        // MapView needs its lifecycle forwarded; null means there is no saved state, and the
        // matching onDestroy call is made in onDetachedFromWindow.
        mapView.onCreate(null);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The context must be a BaseActivity, otherwise this cast throws ClassCastException and
        // the view cannot be built.
        requestDevice = new RetrofitRequestDevice((BaseActivity) context);
    }


    /**
     * Must be called before any refresh can work; the refresh layout only becomes visible after a
     * response to a query made here.
     */
    public void loadData(int id) {
        this.deviceId = id;
        queryDeviceDetail();


    }

    /**
     * Both callbacks call finishRefresh, so the refresh spinner stops whether the request fails or
     * succeeds.
     */
    private void queryDeviceDetail() {
        requestDevice.deviceDetail(deviceId, new MySubscriber<DeviceInfo>() {
            @Override
            public void onError(Throwable e) {
                // Clearing the flag here stops a later plain load from broadcasting a name change.
                super.onError(e);
                uisrlRefresh.finishRefresh();
                isRefresh = false;
                if (e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if (code.equals("720004")) {
                        //设备不存在

                    }
                }
            }

            @Override
            protected void onResp(DeviceInfo deviceInfo) {
                super.onResp(deviceInfo);
                uisrlRefresh.finishRefresh();
                System.out.println(deviceInfo);
                if (deviceInfo == null) return;

                mDeviceInfo = deviceInfo;

                uisrlRefresh.setVisibility(View.VISIBLE);
                // Only gesture reloads post DeviceNameChanged with the new title; the flag is then
                // cleared so the next plain load stays quiet.
                if (isRefresh){
                    RxBus.get().post(new DeviceNameChanged(deviceInfo.getTitle()));
                    isRefresh = false;
                }

                // When ImageUrlUtil rejects the URL, the bundled box icon is shown instead.
                if (ImageUrlUtil.isImageUrl(deviceInfo.getImgUrl())) {
                    Glide.with(mContext).load(deviceInfo.getImgUrl()).into(ivDeviceIcon);
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_hezi).into(ivDeviceIcon);
                }
                tvDeviceName.setText(deviceInfo.getTitle());
                tvDeviceCode.setText(deviceInfo.getSn());
                tvServiceTime.setText(deviceInfo.getMaturity());

                //在线状态（0离线、1在线、2关机）
                switch (deviceInfo.getOnline()) {
                    // Values 0, 1 and 2 map to offline, online and powered off; any other value
                    // matches no case and leaves the previous text, color and dot unchanged.
                    case 0:
                        tvDeviceStatus.setText("【离线】");
                        tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                        ivDeviceStatus.setImageResource(R.drawable.bg_shape_dot_gray);
                        break;
                    case 1:
                        tvDeviceStatus.setText("【在线】");
                        tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGreen));
                        ivDeviceStatus.setImageResource(R.drawable.bg_shape_dot_green);
                        break;
                    case 2:
                        tvDeviceStatus.setText("【关机】");
                        tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9a));
                        ivDeviceStatus.setImageResource(R.drawable.bg_shape_dot_gray);
                        break;
                }

                //温湿度 电量
                updateDeviceCategoryProgress(deviceInfo);

                //电池类型（1内部电池，其他外部电池）
                if (deviceInfo.getElectricType() == 1) {
                    tvPower.setText("内部电池");
                } else {
                    tvPower.setText("外部电池");
                }

                // Nested inside onResp, so the message summary is only asked for after the device
                // detail has loaded.
                requestDevice.deviceDetailMessage(deviceId, new SilentSubscriber<DeviceDetailMessageBean>() {
                    @Override
                    public void onNext(DeviceDetailMessageBean deviceDetailMessageBean) {
                        List<MessageListRows> deviceAlarmList = deviceDetailMessageBean.getDeviceAlarmList();
                        int deviceMessageCount = deviceDetailMessageBean.getDeviceMessageCount();

                        // The count alone picks between the empty panel and the message panel,
                        // even if the alarm list has entries.
                        if (deviceMessageCount == 0) {
                            //展示空状态

                            layMessageEmpty.setVisibility(View.VISIBLE);
                            layMessage.setVisibility(View.GONE);

                            tvUnReadCount.setVisibility(View.GONE);
                        } else {
                            //展示异常

                            layMessageEmpty.setVisibility(View.GONE);
                            layMessage.setVisibility(View.VISIBLE);

                            // With a null list the message panel shows, but the two rows and the
                            // badge keep whatever a previous load left there.
                            if (deviceAlarmList != null) {
                                // Both rows are hidden first, so a list shorter than the last one
                                // does not leave an old second row on screen.
                                layMessageAbnormal1.setVisibility(View.GONE);
                                layMessageAbnormal2.setVisibility(View.GONE);

                                tvUnReadCount.setVisibility(View.VISIBLE);
                                // The badge caps at three characters: a count of 150 shows "99+",
                                // and a count of 7 shows "7".
                                if (deviceMessageCount > 99) {
                                    tvUnReadCount.setText("99+");
                                } else {
                                    tvUnReadCount.setText("" + deviceMessageCount);
                                }

                                // Only indices 0 and 1 fill rows; with five alarms the first two
                                // are shown and the rest are ignored.
                                for (int i = 0; i < deviceAlarmList.size(); i++) {
                                    if (i == 0) {
                                        layMessageAbnormal1.setVisibility(View.VISIBLE);
                                        tvMessageAbnormalTitle1.setText(deviceAlarmList.get(i).getTitle());
                                        tvMessageAbnormalTime1.setText(deviceAlarmList.get(i).getAddTime());
                                    }
                                    if (i == 1) {
                                        layMessageAbnormal2.setVisibility(View.VISIBLE);
                                        tvMessageAbnormalTitle2.setText(deviceAlarmList.get(i).getTitle());
                                        tvMessageAbnormalTime2.setText(deviceAlarmList.get(i).getAddTime());
                                    }
                                }
                            }
                        }
                    }
                });

                // Any parse failure is logged and skipped; a zero on either axis counts as no
                // location and adds no marker. The marker of the last load goes first.
                aMap.clear();
                try {
                    double doubleLng = StringUtil.StringToDouble(deviceInfo.getLng());
                    double doubleLat = StringUtil.StringToDouble(deviceInfo.getLat());

                    if (doubleLng != 0 && doubleLat != 0){

                        LatLng latLng = new LatLng(doubleLat, doubleLng);

                        // The marker uses the default orange icon and is set draggable; a new
                        // MarkerOptions is built on every load.
                        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)).position(latLng).draggable(true);
                        aMap.addMarker(markerOption);

                        // The CameraPosition arguments are target, zoom 18, tilt 30 degrees and
                        // bearing 0.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 30, 0)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When StringUtil.isValid rejects the address, a placeholder text is shown
                // instead.
                if (StringUtil.isValid(deviceInfo.getAddress())){
                    uitvMapAddress.setText(deviceInfo.getAddress());
                } else {
                    uitvMapAddress.setText("暂无此地址");
                }

            }
        });
    }

    /**
     * Only an online value of 1 shows readings; every other value, powered off included, greys all
     * three rings with a dash and zero progress.
     */
    private void updateDeviceCategoryProgress(DeviceInfo deviceInfo) {

        if (deviceInfo.getOnline() == 1) {

            roundProgressHumidity.setCenterStyle(deviceInfo.getHumidity()+"℃", R.mipmap.equipment_icon_humidity_offline);

            //温度
            if (deviceInfo.getTempAbnormal() == 0) {
                //0为正常，1为异常
                if (deviceInfo.getTemperature() != Constants.DEVICE_CATEGORY_INIT) {
                    // DEVICE_CATEGORY_INIT marks a missing reading, which shows a dash with zero
                    // progress instead of a number.
                    roundProgressTemp.setCenterStyle(deviceInfo.getTemperature() + "℃", R.mipmap.equipment_icon_temperature_normal);
                    // Progress is the reading divided by the span, not by its offset from the
                    // minimum: 25 with a range of 10 to 40 gives 25*100/30, cast to 83.
                    roundProgressTemp.setProgress((int) (deviceInfo.getTemperature()*100.0 / (deviceInfo.getMaxTemperature() - deviceInfo.getMinTemperature())));
                } else {
                    roundProgressTemp.setCenterStyle("—", R.mipmap.equipment_icon_temperature_normal);
                    roundProgressTemp.setProgress(0);
                }


                roundProgressTemp.setRoundProgressColor(R.color.colorTextGreen);
                roundProgressTemp.setRoundColor(R.color.device_color_light_green);
            } else {
                // The abnormal branch has no missing-reading check, so it prints the reading
                // whatever its value.
                roundProgressTemp.setCenterStyle(deviceInfo.getTemperature() + "℃", R.mipmap.equipment_icon_temperature_warn);
                roundProgressTemp.setRoundProgressColor(R.color.colorTextRed);
                roundProgressTemp.setRoundColor(R.color.device_color_light_red);
                roundProgressTemp.setProgress((int) (deviceInfo.getTemperature()*100.0 / (deviceInfo.getMaxTemperature() - deviceInfo.getMinTemperature())));
            }


            //湿度
            //湿度异常状态(0正常，1异常)
            if (deviceInfo.getHumAbnormal() == 0) {
                //正常
                if (deviceInfo.getHumidity() != Constants.DEVICE_CATEGORY_INIT) {
                    roundProgressHumidity.setCenterStyle(deviceInfo.getHumidity() + "%", R.mipmap.equipment_icon_humidity_normal);
                    // Same formula as temperature: 45 with a range of 30 to 60 gives 45*100/30,
                    // cast to 150.
                    roundProgressHumidity.setProgress((int) (deviceInfo.getHumidity()*100.0 / (deviceInfo.getMaxHumidity() - deviceInfo.getMinHumidity())));
                } else {
                    roundProgressHumidity.setCenterStyle("—", R.mipmap.equipment_icon_humidity_normal);
                    roundProgressHumidity.setProgress(0);
                }

                roundProgressHumidity.setRoundProgressColor(R.color.colorTextGreen);
                roundProgressHumidity.setRoundColor(R.color.device_color_light_green);
            } else {
                //异常
                roundProgressHumidity.setCenterStyle(deviceInfo.getHumidity() + "%", R.mipmap.equipment_icon_humidity_warn);
                roundProgressHumidity.setRoundProgressColor(R.color.colorTextRed);
                roundProgressHumidity.setRoundColor(R.color.device_color_light_red);
                roundProgressHumidity.setProgress((int) (deviceInfo.getHumidity()*100.0 / (deviceInfo.getMaxHumidity() - deviceInfo.getMinHumidity())));
            }



            //电量
            //电量异常状态(0正常，1异常)
            if (deviceInfo.getElecAbnormal() == 0) {
                //正常
                if (deviceInfo.getElectric() != Constants.DEVICE_CATEGORY_INIT) {
                    // The battery level is used directly as the percentage, so 80 fills 80 of the
                    // ring.
                    roundProgressPower.setCenterStyle(deviceInfo.getElectric() + "%", R.mipmap.equipment_icon_electric_normal);
                    roundProgressPower.setProgress((int) (deviceInfo.getElectric()));
                } else {
                    roundProgressPower.setCenterStyle("—", R.mipmap.equipment_icon_electric_normal);
                    roundProgressPower.setProgress(0);
                }

                roundProgressPower.setRoundProgressColor(R.color.colorTextGreen);
                roundProgressPower.setRoundColor(R.color.device_color_light_green);
            } else {
                //异常
                roundProgressPower.setCenterStyle(deviceInfo.getElectric() + "%", R.mipmap.equipment_icon_electric_warn);
                roundProgressPower.setRoundProgressColor(R.color.colorTextRed);
                roundProgressPower.setRoundColor(R.color.device_color_light_red);
                roundProgressPower.setProgress((int) (deviceInfo.getElectric()));
            }



        } else {
            //离线

            roundProgressTemp.setCenterStyle("—", R.mipmap.equipment_icon_temperature_offline);
            roundProgressTemp.setRoundProgressColor(R.color.colorGray9a);
            roundProgressTemp.setRoundColor(R.color.colorGray9a);
            roundProgressTemp.setProgress(0);

            roundProgressHumidity.setCenterStyle("—", R.mipmap.equipment_icon_humidity_offline);
            roundProgressHumidity.setRoundProgressColor(R.color.colorGray9a);
            roundProgressHumidity.setRoundColor(R.color.colorGray9a);
            roundProgressHumidity.setProgress(0);

            roundProgressPower.setCenterStyle("—", R.mipmap.equipment_icon_electric_offline);
            roundProgressPower.setRoundProgressColor(R.color.colorGray9a);
            roundProgressPower.setRoundColor(R.color.colorGray9a);
            roundProgressPower.setProgress(0);
        }

        // Written in every online state; the values print as doubles, so 2, 8, 30 and 60 give
        // "2.0℃~8.0℃ ，30.0%~60.0%".
        double minTemperature = deviceInfo.getMinTemperature();
        double maxTemperature = deviceInfo.getMaxTemperature();
        double minHumidity = deviceInfo.getMinHumidity();
        double maxHumidity = deviceInfo.getMaxHumidity();

        tvSceneDes.setText(minTemperature+"℃~"+maxTemperature+"℃ ，"+minHumidity+"%~"+maxHumidity+"%");
    }

    /**
     * Each ring opens the chart screen with type 1, 2 or 3 for temperature, humidity or power,
     * passing deviceId as a string.
     */
    @OnClick({R.id.roundProgressTemp, R.id.roundProgressHumidity, R.id.roundProgressPower,
            R.id.layMessage, R.id.layDeviceLocation, R.id.uill_alarm_latest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layDeviceLocation:
                // Failed coordinate parsing and a click made before the first response, while
                // mDeviceInfo is still null, both land in the catch block. Unlike the marker, zero
                // coordinates are passed on to the map screen.
                try {
                    double doubleLng = StringUtil.StringToDouble(mDeviceInfo.getLng());
                    double doubleLat = StringUtil.StringToDouble(mDeviceInfo.getLat());

                    DeviceMapActivity.entrance(mContext, deviceId, mDeviceInfo.getAddress(), doubleLng, doubleLat);
                } catch (Exception e) {
                    // Given the cast in initUi this check always holds, so a failure here always
                    // shows the toast.
                    if (mContext instanceof BaseActivity){
                        ((BaseActivity)mContext).showToastLong("暂无坐标");
                    }
                }
                break;
            case R.id.roundProgressTemp:
                TempHumiChartActivity.entrance(mContext, deviceId + "", 1, true);
                break;
            case R.id.roundProgressHumidity:
                TempHumiChartActivity.entrance(mContext, deviceId + "", 2, true);
                break;
            case R.id.roundProgressPower:
                TempHumiChartActivity.entrance(mContext, deviceId + "", 3, true);
                break;
            // The latest-alarm row and the message panel open the same history screen.
            case R.id.uill_alarm_latest:
                DeviceHistoryMessageActivity.start(mContext, deviceId);
                break;
            case R.id.layMessage:
                DeviceHistoryMessageActivity.start(mContext, deviceId);
                break;
        }
    }

    /** The map goes with the view (its screen is closed). */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only onCreate and onDestroy are forwarded to the MapView here.
        mapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

}
