/*
 * Tests the history chart screen, reached from a ring of a device's detail, against readings
 * placed on the server one day apart. Each test seeds a box with the private box helper and opens
 * the chart through the 设备 tab. It then checks list rows, toasts, the calendar range and the date
 * picker. Because the calendar screen is built on its own, calendar() passes its result back to
 * the chart by hand before the chart reloads.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChartTest extends AppTestBase {

    private static final long DAY = Store.DAY;
    /**
     * Fixed once per test, so every report time and every picked day count back from the same
     * instant.
     */
    private final long now = System.currentTimeMillis();

    @Test
    public void theRingShowsTheReadingsOfTheRangePickedInTheCalendar() {
        // Three days back the helper places a first report of 5 ℃. Then 12 ℃ two days back, 6 ℃
        // yesterday and 4 ℃ now; the chart's first range lists two of these.
        box("SN1301", 12, 6, 4);
        Activity chart = chart("管家盒子1301", R.id.roundProgressTemp);
        assertEquals("温度历史数据", text(chart, R.id.tvTitle));
        assertEquals(2, rows(chart));

        // Six to four days back lies before the earliest report, three days back, so the chart
        // gets nothing.
        calendar(chart, now - 6 * DAY, now - 4 * DAY);
        assertEquals("查无数据", toast());
        assertEquals(0, rows(chart));

        // Two days back through today holds 12, 6 and 4 ℃, hence three rows.
        Activity calendar = calendar(chart, now - 2 * DAY, now);
        TextView alarmDay = window(calendar).findViewWithTag(day(now - 2 * DAY));
        // The day of the 12 ℃ reading is drawn red in the calendar.
        assertEquals(Color.RED, alarmDay.getCurrentTextColor());
        assertEquals(day(now - 2 * DAY), text(chart, R.id.uitv_date_start));
        assertEquals(3, rows(chart));
        ListView list = chart.findViewById(R.id.uill_listview);
        // Position 0 is the header, as rows() and newest() also assume. Rows run newest first: 1
        // is 4 ℃, 2 is 6 ℃, 3 is 12 ℃.
        View oldest = list.getAdapter().getView(3, null, list);
        assertEquals("12.0℃", ((TextView) oldest.findViewById(R.id.uitv_value)).getText().toString());
        // a point takes 100 px
        assertEquals(300, chart.findViewById(R.id.uilcv_humi).getLayoutParams().width);
    }

    @Test
    public void theDatePickerRefusesARangeOfMoreThanSevenDays() {
        box("SN1302", 4);
        Activity chart = chart("管家盒子1302", R.id.roundProgressTemp);
        chart.findViewById(R.id.uitv_date_start).performClick();
        View ok = find(dialog(), "确定");
        // The year wheel is found by position, from 确定 up two parents, the second child group, its
        // first child. Any change to the dialog's layout breaks this path.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(0);
        // One year back makes the range far longer than seven days.
        year.setValue(year.getValue() - 1);
        ok.performClick();
        settle();
        assertEquals("时间间隔不能大于7天", toast());
        // The refused range keeps the dialog open for another try.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPullAsksForALiveReadingUntilTheTrialHasExpired() throws InterruptedException {
        // One reading, 4 ℃ and 80 % battery now, after the helper's first report a day back.
        Store.Device box = box("SN1303", 4);
        Activity chart = chart("管家盒子1303", R.id.roundProgressPower);
        assertEquals("电量历史数据", text(chart, R.id.tvTitle));
        assertEquals("80%", newest(chart));
        pull(chart.findViewById(R.id.uisrl_refresh));
        assertEquals("下发命令成功，请稍等片刻", toast());
        // A new 75 % reading arrives, which the open chart does not show until it asks again.
        server.report("SN1303", 4, 50, 75);

        // A service end a day ago makes the next pull answer with the expired-trial toast.
        box.serviceEnd = now - DAY;
        pull(chart("管家盒子1303", R.id.roundProgressPower).findViewById(R.id.uisrl_refresh));
        assertEquals("设备体验已超时", toast());
        // the history is asked for again 10 s after each pull
        Thread.sleep(10500);
        settle();
        assertEquals("75%", newest(chart));
    }

    /** A box bound to the signed-in account that reported these temperatures, one a day, the last one now. */
    private Store.Device box(String sn, double... temperatures) {
        // The first report, 5 ℃, lands one day before the listed ones and binds the box. For three
        // temperatures it is at now - 3 days; the others follow at -2, -1 and 0 days.
        box(signedIn(PHONE), sn, 5, null, null, null, now - temperatures.length * DAY);
        for (int i = 0; i < temperatures.length; i++) {
            // Index i lands (length - 1 - i) days back, so the last temperature is reported now.
            server.report(sn, temperatures[i], 50, 80, null, null, null, now - (temperatures.length - 1 - i) * DAY);
        }
        return server.device(sn);
    }

    /** Picks from..to in the calendar that the chart's 日历 button opens, confirms, and returns to the chart. */
    private static Activity calendar(Activity chart, long from, long to) {
        click(chart, R.id.btnRight);
        Activity calendar = next(chart);
        View days = calendar.findViewById(R.id.mnCalendarVertical);
        // The first tap picks the start day, the second the end day; views are found by the same
        // tags day() makes.
        days.findViewWithTag(day(from)).performClick();
        days.findViewWithTag(day(to)).performClick();
        click(calendar, R.id.btnRight);
        // Hands the calendar's result code and intent back to the chart.
        shadowOf(chart).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        settle();
        return calendar;
    }

    private static int rows(Activity chart) {
        ListView list = chart.findViewById(R.id.uill_listview);
        // Header views are left out, so only readings are counted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static String newest(Activity chart) {
        ListView list = chart.findViewById(R.id.uill_listview);
        // Position 1 is the first row after the header, which holds the newest reading.
        return ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.uitv_value)).getText().toString();
    }

    private static String day(long time) {
        // Uses the default time zone, matching the calendar's day tags and the start date label.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
