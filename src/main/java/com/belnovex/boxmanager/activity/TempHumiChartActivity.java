/*
 * Shows a device's history of temperature, humidity or electric readings (mode 1, other, or 3) as
 * a horizontally scrolling line chart in a list header, with the raw rows listed below it. The
 * date range comes from two day pickers in the header or from CalendarActivity's result. Every
 * range change goes through requestDeviceReport, which checks the range and then calls
 * requestDevice.deviceReport. When the screen is opened for quick query, a pull-to-refresh sends a
 * request flagged for a live reading, and a timer reloads the history ten seconds later. The
 * shared getADataNow flag tells the response callback which of those two requests it is answering.
 */
package com.belnovex.boxmanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.DeviceReportAdapter;
import com.belnovex.boxmanager.bean.DeviceReportBean;
import com.belnovex.boxmanager.bean.subbean.DeviceReportRows;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.DateUtil;
import com.belnovex.boxmanager.util.LogUtil;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.util.StringUtil;
import com.belnovex.boxmanager.views.LineChartView.ChartData;
import com.belnovex.boxmanager.views.LineChartView.LineChartValues;
import com.belnovex.boxmanager.views.LineChartView.LineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements AMap's marker listener only so that marker clicks are consumed; see onMarkerClick.
 */
public class TempHumiChartActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.uill_listview)
    ListView uillListview;
    @BindView(R.id.uisrl_refresh)
    SmartRefreshLayout uisrlRefresh;
    /**
     * The views below live in the list header, so initView looks them up itself; only the two
     * fields above are injected by the generated binding.
     */
    HorizontalScrollView uihsc_temp;
    TextView uitv_date_start;
    TextView uitv_date_stop;
    TextView uitv_dataTitle;
    LineChartView uilcv_humi;
    /**
     * Read from the intent in initView; only when it is true can the user pull the list for a live
     * reading.
     */
    boolean quicklyQuery = false;
    /**
     * True while a pull-triggered request is outstanding. It is sent as getNow=1 and checked in
     * onResp, which then skips redrawing; the response clears it, and so does the timer task
     * before its reload.
     */
    boolean getADataNow = false;
    /**
     * 最大的取时间间隔为7天，小于7天的都可以进行选择
     */
    String startTime;
    /**
     * Both bounds hold day-precision text in timeFormat and are parsed back to milliseconds for
     * every validation.
     */
    String stopTime;
    DeviceReportBean deviceReportBean;
    /**
     * 1 selects temperature, 3 selects electric, and any other value selects humidity; the same
     * mapping picks the titles and the type string sent to the server.
     */
    int mode = 1;
    String deviceId = "";
    DeviceReportAdapter deviceReportAdapter;

    /**
     * The three extra keys must match the ones initView reads; if the mode extra is absent,
     * initView falls back to 1.
     */
    public static void entrance(Context context, String deviceId, int mode, boolean quicklyQuery) {
        Intent intent = new Intent(context, TempHumiChartActivity.class);
        intent.putExtra("DEVICEID", deviceId);
        intent.putExtra("MODE", mode);
        intent.putExtra("quicklyQuery", quicklyQuery);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The first range runs from DateUtil.beforeDaysTime(1, …) to the current day, both
        // formatted with timeFormat.
        startTime = DateUtil.beforeDaysTime(1, timeFormat);
        stopTime = DateUtil.nowTime(timeFormat);
        deviceId = getIntent().getStringExtra("DEVICEID");
        mode = getIntent().getIntExtra("MODE", 1);
        quicklyQuery = getIntent().getBooleanExtra("quicklyQuery", false);
        final boolean qQ = quicklyQuery;

        // The header is inflated with no parent and is attached to the ListView further down in
        // this method.
        View headerView = LayoutInflater.from(mContextAc).inflate(R.layout.headlistview_temphumi_linechart, null);
        uitv_date_start = headerView.findViewById(R.id.uitv_date_start);
        uitv_date_stop = headerView.findViewById(R.id.uitv_date_stop);
        uilcv_humi = headerView.findViewById(R.id.uilcv_humi);
        uihsc_temp = headerView.findViewById(R.id.uihsc_temp);
        uitv_dataTitle = headerView.findViewById(R.id.uitv_dataTitle);

        if (mode == 1) {
            initTitle("温度历史数据");
            uitv_dataTitle.setText("温度统计");
        } else if (mode == 3) {
            initTitle("电量历史数据");
            uitv_dataTitle.setText("电量统计");
        } else {
            initTitle("湿度历史数据");
            uitv_dataTitle.setText("湿度统计");
        }

        // Builds 90 labels from "-40℃" (t = 0) up to "49℃" (t = 89).
        for (int t = 0; t < 90; t++) {
            tempList.add((t - 40) + "℃");
        }

        headerView.findViewById(R.id.uitv_date_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker on the currently chosen start day instead of today.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date(DateUtil.date2Timestamp(startTime, timeFormat)));

                // setType shows only the year, month and day columns, which matches timeFormat's
                // day precision.
                TimePickerView pvTime = new TimePickerBuilder(TempHumiChartActivity.this, new OnTimeSelectListener() {
                    @Override
                    public boolean onTimeSelect(Date date, View v) {
                        // The new start is stored and displayed before the range is checked. The
                        // listener returns requestDeviceReport's result, which is false when the
                        // range is rejected.
                        startTime = DateUtil.date2String(date, timeFormat);
                        uitv_date_start.setText(startTime);
                        return requestDeviceReport();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(true)
                        .setDate(selectedDate)
                        .build();

                Dialog mDialog = pvTime.getDialog();
                if (mDialog != null) {

                    // Stretches the picker container to full width and pins it to the bottom of
                    // the dialog.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.1f);
                    }
                }
                pvTime.show();
            }
        });
        // The same picker setup as the start date, except that it edits stopTime.
        headerView.findViewById(R.id.uitv_date_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(new Date(DateUtil.date2Timestamp(stopTime, timeFormat)));

                TimePickerView pvTime = new TimePickerBuilder(TempHumiChartActivity.this, new OnTimeSelectListener() {
                    @Override
                    public boolean onTimeSelect(Date date, View v) {
                        stopTime = DateUtil.date2String(date, timeFormat);
                        uitv_date_stop.setText(stopTime);
                        return requestDeviceReport();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(true)
                        .setDate(selectedDate)
                        .build();

                Dialog mDialog = pvTime.getDialog();
                if (mDialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.1f);
                    }
                }
                pvTime.show();
            }
        });

        // The header is added before any adapter is set; older ListView versions accept headers
        // only in that order.
        uillListview.addHeaderView(headerView);

        uitv_date_start.setText(startTime);
        uitv_date_stop.setText(stopTime);
        // 日历选出的起止日期回到 onActivityResult
        setRightButton("日历", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarActivity.startForResult(TempHumiChartActivity.this, StringUtil.StringToInt(deviceId),
                        mode == 1 ? "temperature" : mode == 3 ? "electric" : "humidity");
            }
        });

        // Pull-to-refresh is turned on only when the screen was opened with quicklyQuery.
        if (!qQ) {
            uisrlRefresh.setEnableRefresh(false);
        } else if (qQ) {

            // This creator is static on SmartRefreshLayout, so it affects every layout in the app
            // that relies on the default header, not only this one; it holds no reference to this
            // screen.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
                layout.setPrimaryColorsId(R.color.white, R.color.gray);
                return new QuickQueryHeader(context);
            });
            uisrlRefresh.setEnableRefresh(true);
            uisrlRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The flag must be set before the request, because requestDeviceReport reads
                    // it to build getNow.
                    getADataNow = true;
                    requestDeviceReport();
                    // One timer for the screen, cancelled when it closes.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    // Each pull schedules a further task on the shared timer. Ten seconds later
                    // the task clears the flag and reloads the history. That response is the one
                    // that calls finishRefresh, since the flagged response does not end the
                    // refresh animation.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getADataNow = false;
                            requestDeviceReport();
                        }
                    }, 10000);
                }
            });
        } else {
            uisrlRefresh.setEnableRefresh(false);
        }

        // First load, using the default one-day range.
        requestDeviceReport();
    }

    /**
     * Refresh header whose prompt texts are replaced with the live-reading wording; the fields it
     * sets are inherited from ClassicsHeader.
     */
    static class QuickQueryHeader extends ClassicsHeader {

        public QuickQueryHeader(Context context) {
            super(context, null);
            mTextPulling = "下拉获取一个实时值";
            mTextRelease = "释放立即获取";
            mTextRefreshing = "正在获取...";
            mTextFinish = "已获取";
        }

    }

    /**
     * Checks the range and, if it passes, starts the request and returns true; any rejection shows
     * a toast and returns false with no request made. A successful history response rebuilds both
     * the row list and the chart.
     */
    private boolean requestDeviceReport() {
        long startMillis = DateUtil.date2Timestamp(startTime, timeFormat);
        long stopMillis = DateUtil.date2Timestamp(stopTime, timeFormat);
        if (stopMillis < startMillis) {
            showToast("开始时间不能超过结束时间");
            return false;
        }
        if (stopMillis < startMillis) {
            showToast("开始时间不能超过结束时间");
            return false;
        }
        // The limit is 604,800,000 ms. Two days seven days apart differ by exactly that amount and
        // pass; eight days apart exceeds it and is rejected. The product still fits in an int.
        if ((stopMillis - startMillis) > 7 * 24 * 60 * 60 * 1000) {
            showToast("时间间隔不能大于7天");
            return false;
        }

        // The server receives 1 for a live-reading request and 0 for a plain history query.
        int getNow = getADataNow ? 1 : 0;
        requestDevice.deviceReport(deviceId, startTime, stopTime,
                mode == 1 ? "temperature" : mode == 3 ? "electric" : "humidity", getNow,
                new MySubscriber<DeviceReportBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uisrlRefresh.finishRefresh();
                        if (e instanceof ApiException) {
                            // Server code 720020 also turns off pull-to-refresh for the rest of
                            // the screen's life.
                            if (((ApiException) e).getCode().equals("720020")) {
                                showToastLong("设备体验已超时");
                                uisrlRefresh.setEnableRefresh(false);
                            }
                        }
                    }

                    @Override
                    protected void onResp(DeviceReportBean drb) {
                        super.onResp(drb);

                        // A live-reading response only confirms that the command was sent; the
                        // chart and list keep their previous data until the timer's reload
                        // arrives.
                        if (getADataNow) {
                            getADataNow = false;
                            showToastLong("下发命令成功，请稍等片刻");
                        } else {

                            uisrlRefresh.finishRefresh();
                            deviceReportBean = drb;
                            // A new adapter is built on each history response and replaces the
                            // rows shown under the header.
                            deviceReportAdapter = new DeviceReportAdapter(mContextAc, mode, drb.getRows());
                            uillListview.setAdapter(deviceReportAdapter);
                            uillListview.setDividerHeight(0);

                            List<ChartData> values = new ArrayList<>();

                            if (drb.getRows() != null && drb.getRows().size() > 0) {
                                // Reverses the response's row list in place before the chart
                                // points are built from it.
                                Collections.reverse(drb.getRows());
                                for (DeviceReportRows row : drb.getRows()) {
                                    // Each row's data text is parsed as a double, and an alarm
                                    // value of 1 marks that point as alarmed.
                                    values.add(
                                            new ChartData(Double.valueOf(row.getData()),
                                                    row.getAddTime(), row.getAlarm() == 1));
                                }

                                LineChartValues lineChartValues;

                                Bitmap temp = BitmapFactory.decodeResource(mContextAc.getResources(), R.drawable.temp_circle);
                                lineChartValues = new LineChartValues(mContextAc.getResources().getColor(R.color.linechart_temp),
                                        values, temp, "℃");
                                // Every mode but 1 (humidity, electric) switches the chart to the
                                // humidity color, icon and "%" unit.
                                if (mode != 1) {
                                    Bitmap humi = BitmapFactory.decodeResource(mContextAc.getResources(), R.drawable.humi_circle);
                                    lineChartValues = new LineChartValues(mContextAc.getResources().getColor(R.color.linechart_humi),
                                            values, humi, "%");
                                }
                                // Each point gets 100 px. For example, 12 points give 1200 px; on
                                // a 1080 px display the floor is 960, so the chart becomes 1200 px
                                // wide and scrolls. Five points give 500 px, so the chart stays at
                                // the 960 px floor.
                                int lpWidth = values.size() * 100;

                                int screenWidth = ScreenUtil.getDisplayWidth() - 120;
                                LogUtil.v("screenwidth", screenWidth + "");
                                final ViewGroup.LayoutParams lp = uilcv_humi.getLayoutParams();
                                if (screenWidth < lpWidth) {
                                    lp.width = lpWidth;
                                } else {
                                    lp.width = screenWidth;
                                }
                                uilcv_humi.setLayoutParams(lp);

                                uilcv_humi.setValue(lineChartValues);
                                uilcv_humi.invalidate();
                                LogUtil.v("lp.width", lp.width + "");
                                // The scroll is posted 20 ms later so that it runs after the new
                                // width has been laid out; it moves the view to the chart's far
                                // right end.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        uihsc_temp.scrollTo(lp.width, 0);
                                    }
                                }, 20L);
                            } else {
                                // An empty or null result clears the chart rather than leaving the
                                // previous range's line on screen.
                                uilcv_humi.setValue(null);
                                uilcv_humi.invalidate();
                                showToastLong("查无数据");
                            }
                        }
                    }
                });
        // True only means the request was sent, not that it succeeded.
        return true;
    }

    /**
     * Day-precision pattern shared by the pickers, the defaults and the parsing in
     * requestDeviceReport.
     */
    private final String timeFormat = "yyyy-MM-dd";

    /** Asks for the history again ten seconds after each pull. */
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops any reload that is still pending, so no request fires after the screen
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    private ArrayList<String> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects uillListview and uisrlRefresh through the generated
        // TempHumiChartActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The calendar returns its dates as "startDate" and "endDate"; they replace both bounds
        // and go through the same validation as the pickers.
        if (requestCode == Constants.REQUEST_CALENDAR && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("startDate");
            stopTime = data.getStringExtra("endDate");
            uitv_date_start.setText(startTime);
            uitv_date_stop.setText(stopTime);
            requestDeviceReport();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_temphumi_chart;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the marker click as handled, so AMap's default reaction is
        // suppressed.
        return true;
    }
}
