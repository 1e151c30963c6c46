/*
 * Covers the 设备 tab and the device detail: the grouped list, the detail's values and map, a
 * failing pull, links, pinning and the empty state. Tests bind boxes through box and
 * server.report, launch MainActivity and turn to tab 1. They read the texts shown with shown() and
 * compare them with what was reported. started() checks only the class of a screen a click starts,
 * leaving that screen's work to other tests. ring() reads a progress view's fields by reflection.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.belnovex.boxmanager.activity.CaptureActivity;
import com.belnovex.boxmanager.activity.DeviceDetailActivity;
import com.belnovex.boxmanager.activity.DeviceHistoryMessageActivity;
import com.belnovex.boxmanager.activity.DeviceMapActivity;
import com.belnovex.boxmanager.activity.DeviceOptionActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.MessageListActivity;
import com.belnovex.boxmanager.activity.TempHumiChartActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EquipmentTest extends AppTestBase {

    @Test
    public void tabListsTheGroupsDevicesAndTheDetailShowsWhatTheBoxReported() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN0001", 5);
        box(me, "SN0002", 5);
        // A second report gives SN0002 new values and a place, so both the list and the detail
        // show 12.5 ℃.
        server.report("SN0002", 12.5, 60, 90, "121.47", "31.23", "上海市黄浦区", System.currentTimeMillis());
        MainActivity main = launch(MainActivity.class);
        View tab = tab(main, 1);
        String list = shown(tab.findViewById(R.id.recyclerEquipment));
        // Texts come in view order: group, then for each device name, status, serial, temperature,
        // humidity and battery.
        assertTrue(list, list.startsWith("默认分组\n管家盒子0001\n在线\nSN0001\n5.0℃\n50.0%\n80.0%\n管家盒子0002\n在线\nSN0002\n12.5℃"));
        tab.findViewById(R.id.layMsg).performClick();
        assertEquals(MessageListActivity.class.getName(), started(main));

        tap(tab, "管家盒子0002");
        Activity detail = next(main);
        assertEquals(DeviceDetailActivity.class, detail.getClass());
        assertEquals("管家盒子0002", text(detail, R.id.tvDeviceName));
        assertEquals("SN0002", text(detail, R.id.tvDeviceCode));
        assertEquals("【在线】", text(detail, R.id.tvDeviceStatus));
        assertEquals("2.0℃~8.0℃ ，35.0%~75.0%", text(detail, R.id.tvSceneDes));
        assertEquals("上海市黄浦区", text(detail, R.id.uitv_map_address));
        List<Marker> markers = ((MapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // LatLng takes latitude first, so the reported "121.47", "31.23" becomes (31.23, 121.47).
        assertEquals(new LatLng(31.23, 121.47), markers.get(0).getPosition());
        // 12.5 ℃ is above the 8.0 ℃ top of the range, so the latest alarm is a temperature alarm.
        assertEquals("温度异常报警", text(detail, R.id.tvMessageAbnormalTitle1));
        assertEquals("12.5℃", ring(detail, R.id.roundProgressTemp, "centerText"));
        assertEquals("60.0%", ring(detail, R.id.roundProgressHumidity, "centerText"));
        assertEquals("90.0%", ring(detail, R.id.roundProgressPower, "centerText"));

        // a pull while the box is away fails; the next one works
        server.device("SN0002").ownerId = 0;
        // With the box unbound the refresh fails with 设备不存在, and the rings keep their values.
        pull(detail.findViewById(R.id.uisrl_refresh));
        assertEquals("设备不存在", toast());
        server.device("SN0002").ownerId = me.id;
        server.report("SN0002", 5, 60, 90);
        pull(detail.findViewById(R.id.uisrl_refresh));
        assertEquals("5.0℃", ring(detail, R.id.roundProgressTemp, "centerText"));
        // scaled by the temperature range 2~8 ℃ (by the humidity range 35~75 % it would be 12)
        assertEquals(83, (int) ring(detail, R.id.roundProgressTemp, "progress"));
    }

    @Test
    public void detailLinksOpenTheirScreens() {
        box(signedIn(PHONE), "SN0001", 5);
        server.report("SN0001", 15, 50, 80, "121.47", "31.23", "上海市黄浦区", System.currentTimeMillis());
        Activity detail = detail("管家盒子0001");
        int[] links = {R.id.roundProgressTemp, R.id.roundProgressHumidity, R.id.roundProgressPower,
                R.id.uill_alarm_latest, R.id.layMessage, R.id.layDeviceLocation, R.id.uiivRight};
        Class<?>[] screens = {TempHumiChartActivity.class, TempHumiChartActivity.class, TempHumiChartActivity.class,
                DeviceHistoryMessageActivity.class, DeviceHistoryMessageActivity.class, DeviceMapActivity.class,
                DeviceOptionActivity.class};
        // Every link is clicked on the same detail; each getNextStartedActivity call takes that
        // click's intent.
        for (int i = 0; i < links.length; i++) {
            click(detail, links[i]);
            Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // the chart's mode: 1 temperature, 2 humidity, 3 battery
            assertEquals(i < 3 ? i + 1 : 0, intent.getIntExtra("MODE", 0));
        }
    }

    @Test
    public void pinningADeviceMovesItFirst() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN0001", 5);
        box(me, "SN0002", 5);
        box(me, "SN0003", 5);
        MainActivity main = launch(MainActivity.class);
        View tab = tab(main, 1);
        ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.ivRoof).performClick();
        settle();
        RecyclerView devices = tab.findViewById(R.id.recyclerView);
        String list = shown(devices);
        assertTrue(list, list.indexOf("SN0003") < list.indexOf("SN0001") && list.indexOf("SN0001") < list.indexOf("SN0002"));
        assertEquals(View.GONE, devices.getChildAt(0).findViewById(R.id.ivRoof).getVisibility());
    }

    @Test
    public void anAccountWithoutDevicesSeesTheEmptyViewAndCanAddOne() {
        signedIn(PHONE);
        MainActivity main = launch(MainActivity.class);
        View tab = tab(main, 1);
        // With no devices the empty view shows and the list is gone.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layDeviceEmpty).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.recyclerEquipment).getVisibility());
        tab.findViewById(R.id.btnAddDevice).performClick();
        assertEquals(CaptureActivity.class.getName(), started(main));
    }

    /** The screen that from started last (its own work is another test's). */
    private static String started(Activity from) {
        // Takes the latest started intent from the shadow, so each call sees a new start.
        return Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** What a ring draws: its centre text or its progress. */
    private static Object ring(Activity screen, int id, String what) {
        // Reads the view's field by name, so these names must match the fields of the ring view
        // class.
        return ReflectionHelpers.getField(screen.findViewById(id), what);
    }
}
