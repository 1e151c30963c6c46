/*
 * Walks the app's group screens end to end and checks both what they show and what lands in
 * server.store and the signed-in account's maps. Each test signs in and binds boxes, then moves
 * between screens by clicking views and taking next(...) as the activity that click started. The
 * share test hands a saved QR picture to a second account through a system property, which is
 * cleared as soon as the add screen has started. The sort test drives the list with synthetic
 * touch events and advances the main looper between them.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.belnovex.boxmanager.activity.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends AppTestBase {

    @Test
    public void deviceGoesIntoANewGroupFromItsOptions() {
        // A freshly bound box sits in the default group, so the options screen's group label reads
        // "默认分组" before any group has been created.
        Store.Device device = box(signedIn(PHONE), "880001", 5);
        Activity options = options(device.title);
        assertEquals("默认分组", text(options, R.id.tvDeviceGroup));
        click(options, R.id.layDeviceGroup);
        Activity groups = next(options);
        click(groups, R.id.layAddGroup);
        type(dialog(), "冷库A");
        tap(dialog(), "确定");
        // The group created through the dialog is the store's first room, and the account's room
        // map files the device under that room's id.
        Store.Room room = server.store.rooms.get(0);
        assertEquals("冷库A", room.title);
        assertEquals(room.roomId, (int) server.account(PHONE).room.get(device.id));

        // Returning to the options screen must refresh its label, and the device tab's list then
        // starts with the new group's header, followed by the device.
        back(options);
        assertEquals("冷库A", text(options, R.id.tvDeviceGroup));
        String list = shown(main(1).findViewById(R.id.recyclerEquipment));
        assertTrue(list, list.startsWith("冷库A\n") && list.contains(device.title));
    }

    @Test
    public void groupsOfTheMineTabAreAddedRenamedAndDeleted() {
        Store.Device device = box(signedIn(PHONE), "880002", 5);
        Activity groups = fromMine(R.id.layGroupSetting);
        click(groups, R.id.layAddGroup);
        type(dialog(), "冷库B");
        tap(dialog(), "确定");
        // The device is put into the new group directly in the account's room map, not through the
        // UI, so the group's manager screen has a member to list.
        server.account(PHONE).room.put(device.id, server.store.rooms.get(0).roomId);
        tap(groups.findViewById(R.id.recyclerView), "冷库B");
        Activity settings = next(groups);
        click(settings, R.id.layGroupManager);
        assertTrue(shown(window(next(settings))).contains(device.title));

        // Renaming uses the same text dialog; success shows a toast and the new name appears on
        // the settings screen and, after returning, after the default group in the groups list.
        click(settings, R.id.layGroupName);
        type(dialog(), "冷库C");
        tap(dialog(), "确定");
        assertEquals("修改成功", toast());
        assertEquals("冷库C", text(settings, R.id.tvGroupName));
        back(groups);
        assertEquals("默认分组\n冷库C\n", shown(groups.findViewById(R.id.recyclerView)));

        // Deleting finishes the settings screen, leaves only the default group listed and removes
        // the device's entry from the account's room map.
        click(settings, R.id.btnDelete);
        assertEquals("删除成功", toast());
        assertTrue(settings.isFinishing());
        back(groups);
        assertEquals("默认分组\n", shown(groups.findViewById(R.id.recyclerView)));
        assertFalse(server.account(PHONE).room.containsKey(device.id));
    }

    @Test
    public void groupShareGivesACodeThatAnotherAccountAdds() {
        Store.Device device = box(signedIn(PHONE), "880003", 5);
        Activity settings = groupSettings("默认分组");
        share(settings, "微信");
        // The WeChat channel is checked through the last request WXAPIFactory recorded; its web
        // page link must carry a shareId parameter.
        WXWebpageObject page = (WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.lastRequest).message.mediaObject;
        assertTrue(page.webpageUrl.contains("shareId="));
        share(settings, "复制链接");
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy channel puts text on the system clipboard that starts with the QRSHAREID¢
        // prefix.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("QRSHAREID¢"));
        share(settings, "二维码");
        // Saving the QR dialog writes a picture under deviceShare on external storage, and the
        // second account scans that picture.
        tap(dialog(), "保存到相册");
        assertEquals("保存到本地相册成功", toast());

        // another account scans the saved picture on the 设备 tab's "添加设备"
        File[] saved = new File(Environment.getExternalStorageDirectory(), "deviceShare").listFiles();
        // The saved picture's path goes to the scan through this property, and it is cleared once
        // the add screen has started so no later scan picks it up.
        System.setProperty("qrcode.scan.image", saved[0].getPath());
        Store.Account other = signedIn("13900000003");
        MainActivity main = main(1);
        click(main, R.id.btnAddDevice);
        next(main);
        System.clearProperty("qrcode.scan.image");
        assertEquals("添加成功", toast());
        // A successful add records a share of the device for the other account with the value 1.
        assertEquals(1, (int) device.shares.get(other.id));
    }

    @Test
    public void orderPinnedAndDraggedShowsInTheLists() {
        Store.Account me = signedIn(PHONE);
        Store.Device a = box(me, "880004", 5);
        Store.Device b = box(me, "880005", 5);
        Store.Device c = box(me, "880006", 5);
        MainActivity main = main(1);
        click(main, R.id.btnSortDevice);
        Activity sorting = next(main);
        RecyclerView list = sorting.findViewById(R.id.uirc_recycler);
        // a return to the screen reloads the list: still one drag helper and one divider
        back(sorting);
        // The return reloads the list, and the count must still be two; a second drag helper or
        // divider would raise it.
        assertEquals(2, list.getItemDecorationCount());
        // The rows start as a, b, c; dragging c onto b gives a, c, b, so position 2 now holds b,
        // and pinning it moves b to the top, giving b, a, c.
        drag(list, 2, 1);
        // the row dragged past (b) is pinned, not the device its holder was bound to
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.uiiv_top).performClick();
        later(100);
        click(sorting, R.id.btnRight);
        assertEquals("保存成功", toast());
        // The saved sort map must rank b, a and c as 1, 2 and 3.
        Map<Integer, Integer> sort = server.account(PHONE).sort;
        assertEquals("1 2 3", sort.get(b.id) + " " + sort.get(a.id) + " " + sort.get(c.id));

        // The back button finishes the sort screen, and the device tab's list then shows b before
        // a and a before c.
        click(sorting, R.id.layBack);
        assertTrue(sorting.isFinishing());
        back(main);
        String shown = shown(main.findViewById(R.id.recyclerEquipment));
        assertTrue(shown, shown.indexOf(b.title) < shown.indexOf(a.title) && shown.indexOf(a.title) < shown.indexOf(c.title));
    }

    /** Drags the row at from by its handle onto the row at to. */
    private static void drag(RecyclerView list, int from, int to) {
        // The touch starts at the centre of the dragged row's handle, given in the list's own
        // coordinates by subtracting the list's window position from the handle's.
        View handle = list.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.uiiv_drag);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        // half a row past the other row's edge, as a finger goes
        float dy = 1.5f * (list.findViewHolderForAdapterPosition(to).itemView.getTop() - list.findViewHolderForAdapterPosition(from).itemView.getTop());
        // Each event shares the down time t, and the moves are 20 ms apart to match the 20 ms the
        // looper is idled after each move, so event times and the looper clock stay in step.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // The up event lands at the full offset at t+300, after the last move at t+200, and the
        // 500 ms wait that follows lets the list's move animations end.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0));
        later(500);
    }

    private static Activity groupSettings(String group) {
        Activity groups = fromMine(R.id.layGroupSetting);
        tap(groups.findViewById(R.id.recyclerView), group);
        return next(groups);
    }

    /**
     * Each share taps the share row, picks "永久" in the first dialog and then the chosen channel in
     * a second dialog.
     */
    private static void share(Activity settings, String way) {
        click(settings, R.id.layShareGroup);
        tap(dialog(), "永久");
        tap(dialog(), way);
    }
}
