/*
 * Shows a vertical range calendar for one device, marks the days on which that device had alarms,
 * and returns the chosen start and end dates to the caller. startForResult packs the device id and
 * a name string into the intent, and initView reads them back. initView then configures the
 * calendar and asks the server for alarm days over the six months up to today. The range listener
 * keeps both selected dates as yyyy-MM-dd strings. The right title button finishes with RESULT_OK
 * only once both are non-empty, returning them under startDate and endDate.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.DeviceAlarmInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseActivity {
    private int deviceId;
    private String name;

    @BindView(R.id.mnCalendarVertical)
    MNCalendarVertical mnCalendarVertical;

    private String selectStartDate;
    private String selectEndDate;

    /**
     * The id travels under the key data and the name under type, and initView reads the same keys,
     * so both sides must change together. The caller receives the answer in onActivityResult with
     * Constants.REQUEST_CALENDAR.
     */
    public static void startForResult(Activity activity, int id, String name) {
        Intent mIntent = new Intent(activity, CalendarActivity.class);
        mIntent.putExtra("data", id);
        mIntent.putExtra("type", name);
        activity.startActivityForResult(mIntent, Constants.REQUEST_CALENDAR);
    }

    @Override
    public void initView() {

        initTitle("日历");

        name = getIntent().getStringExtra("type");
        // A missing id extra yields 0, which is then sent to the alarm-day request unchanged.
        deviceId = getIntent().getIntExtra("data", 0);
        setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates stay null until the listener has fired and are set to an empty string
                // for a null date, so a range with either end missing is rejected here with a
                // toast.
                if (TextUtils.isEmpty(selectStartDate) || TextUtils.isEmpty(selectEndDate)){
                    showToast("请选择起始日期");
                }else{
                    Intent mIntent = new Intent();
                    mIntent.putExtra("startDate", selectStartDate);
                    mIntent.putExtra("endDate", selectEndDate);
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            }
        });
        mnCalendarVertical = findViewById(R.id.mnCalendarVertical);
        MNCalendarVerticalConfig mnCalendarVerticalConfig = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showWeek(true)
                .setMnCalendar_showLunar(false)
                .setMnCalendar_colorWeek("#000000")
                .setMnCalendar_titleFormat("yyyy-MM")
                .setMnCalendar_colorTitle("#101010")
                .setMnCalendar_colorRangeBg("#B8CEFF")
                .setMnCalendar_colorStartAndEndBg("#739EFF")
                .setMnCalendar_colorBeforeToday("#e8e8e8")
                .setMnCalendar_countMonth(13)
                .build();
        mnCalendarVertical.setConfig(mnCalendarVerticalConfig);
        mnCalendarVertical.setOnCalendarRangeChooseListener(new OnCalendarRangeChooseListener() {
            @Override
            public void onRangeDate(Date startDate, Date endDate) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // A null date is stored as an empty string so the confirm check above treats that
                // end as not yet chosen.
                if (startDate != null){
                    selectStartDate = simpleDateFormat.format(startDate);
                } else {
                    selectStartDate = "";
                }
                if (endDate != null){
                    selectEndDate = simpleDateFormat.format(endDate);
                } else {
                    selectEndDate = "";
                }
            }
        });
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 半年前当前日期
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date());
        // Calendar.add moves back six calendar months and clamps the day of month to the last day
        // of a shorter month, so the query window always ends today and starts six months earlier.
        currentCal.add(Calendar.MONTH, -6);
        String startDate = simpleDateFormat.format(currentCal.getTime());
        String endDate = simpleDateFormat.format(new Date());

        requestDevice.getDeviceAlarmDayInfo(deviceId,startDate,endDate,name, new SilentSubscriber<List<DeviceAlarmInfo>>() {
            @Override
            public void onNext(List<DeviceAlarmInfo> list) {
                // Each alarm record adds its day string to the list that updateAbnormalDay uses to
                // mark days. Duplicates pass through as they are, and a null list leaves the
                // calendar unmarked.
                if (list != null) {
                    List<String> alarmDateList = new ArrayList<>();
                    for (DeviceAlarmInfo e : list) {
                        alarmDateList.add(e.getAlarmDay());
                    }
                    mnCalendarVertical.updateAbnormalDay(alarmDateList);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_calendar;
    }
}
