/*
 * Checks the message centre reached from a tab's message icon: marking everything read, searching
 * from it, and opening a notice through to its device. Each test makes the notice by renaming a
 * bound box through the main screen's own request object, then settles so the reply is in before
 * any screen is checked.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnovex.boxmanager.activity.BaseTabActivity;
import com.belnovex.boxmanager.activity.DeviceDetailActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.MessageListActivity;
import com.belnovex.boxmanager.activity.SearchActivity;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;

public class MessageCentreTest extends AppTestBase {

    @Test
    public void markAllReadInTheMessageCentreClearsTheDot() {
        MainActivity main = renamedBox("13800000012", "SN1221");
        View equipment = tab(main, 1);
        // The rename's notice shows the red dot on the device tab.
        assertEquals(View.VISIBLE, equipment.findViewById(R.id.ivRedTip).getVisibility());

        Activity centre = centre(main, equipment);
        click(centre, R.id.btnRight);
        // Marking all read sets isread to 1 on the stored notice; after the centre finishes, the
        // home tab's dot is hidden.
        assertEquals(1, server.store.messages.get(0).isread);
        click(centre, R.id.laySearch);
        assertEquals(SearchActivity.class, next(centre).getClass());
        centre.finish();
        View home = tab(main, 0);
        assertEquals(View.GONE, home.findViewById(R.id.ivRedTip).getVisibility());
    }

    @Test
    public void aNoticeOpensInDetailWhoseButtonOpensTheDevice() {
        MainActivity main = renamedBox("13800000013", "SN1222");
        Activity centre = centre(main, tab(main, 0));
        // The notice rows sit in the centre's first tab fragment; tapping the first row opens the
        // notice's detail, whose title names the rename.
        RecyclerView list = ((BaseTabActivity) centre).getFragment(0).getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Activity detail = next(centre);
        assertEquals("设备名称修改提醒", text(detail, R.id.tvTitle));
        click(detail, R.id.btnDeviceDetail);
        assertEquals(DeviceDetailActivity.class, next(detail).getClass());
    }

    /** The main window after a bound box was renamed, which makes a notice. */
    private MainActivity renamedBox(String phone, String sn) {
        Store.Device box = box(signedIn(phone), sn, 5);
        MainActivity main = launch(MainActivity.class);
        main.requestDevice.saveDeviceTitle(box.id, "冷库一号", new SilentSubscriber<Object>());
        settle();
        return main;
    }

    /** The message centre from a tab's 消息 icon, showing the notice. */
    private static Activity centre(MainActivity main, View tab) {
        tab.findViewById(R.id.layMsg).performClick();
        Activity centre = next(main);
        assertEquals(MessageListActivity.class, centre.getClass());
        assertEquals("设备名称修改", text(centre, R.id.uitv_title));
        return centre;
    }
}
