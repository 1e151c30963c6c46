/*
 * Follows an alarm from a reading to the screens: box gives the signed-in account a device,
 * server.report sends a reading, and the tests check the alarm tab, the temperature sub-tab, the
 * device detail and the stockpile screen. Opening an alarm or marking it read is checked through
 * the isread flag of the server's stored messages.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnovex.boxmanager.activity.AlarmLatestActivity;
import com.belnovex.boxmanager.activity.DeviceHistoryMessageActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.MessageDetailActivity;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AlarmTest extends AppTestBase {

    @Test
    public void aReadingAboveTheSceneShowsInTheAlarmTabAndIsReadInItsDetail() {
        // The box belongs to the signed-in account, and the reading of 12 that follows raises the
        // alarm.
        box(signedIn(PHONE), "SN1201", 5);
        server.report("SN1201", 12, 50, 80);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = tab(main, 2).findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        // Exactly one alarm is listed, and its row shows the unread marker.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(row, "温度异常报警"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.uiiv_unread).getVisibility());

        row.performClick();
        Activity detail = next(main);
        assertEquals(MessageDetailActivity.class, detail.getClass());
        // find looks for a view with this text in the detail window; the temperature is shown with
        // one decimal.
        assertNotNull(find(window(detail), "当前温度:  12.0℃"));
        // Opening the detail marks the message read on the server.
        assertEquals(1, server.store.messages.get(0).isread);
        detail.finish();
        settle();
        // Back in the list, the row's unread marker is now hidden.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.uiiv_unread).getVisibility());
    }

    @Test
    public void markReadOnTheTemperatureTabReadsItsAlarmsOnly() {
        box(signedIn(PHONE), "SN1202", 5);
        server.report("SN1202", 12, 50, 10);
        // The alarm tab's fragment is the third in the main window's manager, index 2.
        Fragment remind = main(2).getSupportFragmentManager().getFragments().get(2);
        ((TabLayout) remind.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // Selecting tab 1 shows the temperature list, the second child fragment, whose own view is
        // used below.
        View temperature = remind.getChildFragmentManager().getFragments().get(1).getView();
        // The mark-read button on this tab only affects temperature messages.
        temperature.findViewById(R.id.tvFloatSetMsgRead).performClick();
        settle();
        assertEquals(View.INVISIBLE, temperature.findViewById(R.id.uiiv_unread).getVisibility());
        for (Store.Msg m : server.store.messages) {
            // Each stored message must be read exactly when its category is temperature; the
            // category is the assert message on failure.
            assertEquals(m.category, "temperature".equals(m.category) ? 1 : 0, m.isread);
        }
    }

    @Test
    public void theDetailsAlarmBlockOpensTheDevicesAlarmsAndReadsThem() {
        box(signedIn(PHONE), "SN1203", 5);
        server.report("SN1203", 12, 50, 80);
        Activity detail = detail("管家盒子1203");
        // layMessage is the alarm block of the device detail screen.
        click(detail, R.id.layMessage);
        Activity history = next(detail);
        assertEquals(DeviceHistoryMessageActivity.class, history.getClass());
        assertNotNull(find(window(history), "当前温度:  12.0℃"));
        // Opening the device's alarm history marks its message read as well.
        assertEquals(1, server.store.messages.get(0).isread);
    }

    @Test
    public void theStockpileScreenShowsABoxsLatestAlarms() {
        server.report("SN1204", 12, 50, 80);
        server.createAdmin("13900000012", PASSWORD, "一号仓库");
        // The admin's sign-in leads straight to the stockpile screen.
        Activity stock = next(signIn("13900000012", PASSWORD).get());
        type(stock, R.id.etSN, "SN1204");
        // The SN is checked first so the alarm button has a box to show alarms for.
        click(stock, R.id.btnCheck);
        click(stock, R.id.btnAlarm);
        Activity alarms = next(stock);
        assertEquals(AlarmLatestActivity.class, alarms.getClass());
        // This screen uses a full-width colon and no spaces, unlike the detail screen's text.
        assertNotNull(find(window(alarms), "当前温度：12.0℃"));
        assertNotNull(find(window(alarms), "报警状态：报警"));
    }
}
