/*
 * Checks the home tab's device counts, the abnormal list opened from its tiles, and the search
 * screen, all against boxes bound on the server. In these tests a box bound with 15 counts as
 * temperature-abnormal and one bound with 5 does not. Search results are read only after two
 * settle() calls.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.DeviceAbnormalActivity;
import com.belnovex.boxmanager.activity.DeviceDetailActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.SearchActivity;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void homeTabCountsTheAbnormalDeviceAndItsTileListsIt() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN0001", 5);
        box(me, "SN0002", 15);
        // The unread notice makes the home tab show its red dot; the last test adds none and
        // expects the dot hidden.
        unreadNotice(me);
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, 0);
        // Two boxes with one abnormal: the box at 15 counts toward temperature and none toward
        // humidity.
        assertEquals("2", text(main, R.id.tvDeviceSum));
        assertEquals("1", text(main, R.id.tvDeviceAbnormalNum));
        assertEquals("1", text(main, R.id.tvNumTemperature));
        assertEquals("0", text(main, R.id.tvHumidity));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivRedTip).getVisibility());

        home.findViewById(R.id.layTemperature).performClick();
        Activity abnormal = next(main);
        assertEquals(DeviceAbnormalActivity.class, abnormal.getClass());
        String list = shown(abnormal.findViewById(R.id.recyclerEquipment));
        // The list holds only the SN0002 box, with its 15.0℃ reading, and leaves out the normal
        // box.
        assertTrue(list.contains("管家盒子0002\nSN0002\n异常时间："));
        assertTrue(list.contains("15.0℃"));
        assertFalse(list.contains("SN0001"));
        tap(abnormal.findViewById(R.id.recyclerEquipment), "SN0002");
        assertEquals(DeviceDetailActivity.class, next(abnormal).getClass());
        // The arrow collapses the list, and after 500 ms the recycler is gone.
        click(abnormal, R.id.ivArrow);
        later(500);
        assertEquals(View.GONE, abnormal.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void searchFindsPartOfANameHighlightedAndOpensIt() {
        Store.Account me = signedIn(PHONE);
        // Titles are set directly on the stored devices, so the search matches on them.
        box(me, "SN0001", 5).title = "冷藏柜一号";
        box(me, "SN0002", 5).title = "疫苗箱";
        MainActivity main = launch(MainActivity.class);
        tab(main, 0).findViewById(R.id.laySearch).performClick();
        Activity search = next(main);
        assertEquals(SearchActivity.class, search.getClass());

        typeAndWait(search, "藏柜");
        View rows = search.findViewById(R.id.recyclerViewSearch);
        assertTrue(shown(rows).contains("冷藏柜一号"));
        assertFalse(shown(rows).contains("疫苗箱"));
        // "藏柜" covers characters 1 up to 3 of "冷藏柜一号", so exactly one TextAppearanceSpan marks the
        // range [1, 3).
        Spanned name = (Spanned) ((TextView) rows.findViewById(R.id.tvName)).getText();
        TextAppearanceSpan[] marks = name.getSpans(0, name.length(), TextAppearanceSpan.class);
        assertEquals(1, marks.length);
        assertEquals(1, name.getSpanStart(marks[0]));
        assertEquals(3, name.getSpanEnd(marks[0]));

        // Opening a result starts the device detail and finishes the search screen.
        tap(rows, "冷藏柜一号");
        assertEquals(DeviceDetailActivity.class, next(search).getClass());
        assertTrue(search.isFinishing());
    }

    @Test
    public void nothingFoundShowsTheEmptyViews() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN0001", 5);
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, 0);
        assertEquals(View.GONE, home.findViewById(R.id.ivRedTip).getVisibility());
        // With only a box at 5, the humidity list is empty and shows its empty view.
        home.findViewById(R.id.layHumidity).performClick();
        Activity abnormal = next(main);
        assertEquals(View.VISIBLE, abnormal.findViewById(R.id.layEmpty).getVisibility());

        abnormal.findViewById(R.id.laySearch).performClick();
        Activity search = next(abnormal);
        // A term that matches no title shows the empty view and hides the results recycler.
        typeAndWait(search, "无此设备");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layEmpty).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerViewSearch).getVisibility());
        click(search, R.id.btnCancel);
        assertTrue(search.isFinishing());
    }

    /** Typing, then the search's 500 ms pause (a real-time debounce) and its answer. */
    private static void typeAndWait(Activity search, String text) {
        type(search, R.id.edit_search, text);
        settle();
        settle();
    }

    /** A notice the account has not read: another of its phones renamed a device. */
    private void unreadNotice(Store.Account me) {
        // Only the account id and type are set; isread keeps its default, which the home tab
        // treats as unread.
        Store.Msg notice = new Store.Msg();
        notice.accountId = me.id;
        notice.type = "NOTICE";
        server.store.messages.add(notice);
    }
}
