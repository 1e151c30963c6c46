/*
 * Covers the scene screens. One test adds a scene in the form and assigns it to a box. One views a
 * built-in scene, edits an own scene, and swipes it away. The third deletes the middle one of
 * three own scenes from the box's scene choice. scene saves a scene straight to the server under
 * the account's token, so the screens load it when opened. titles reads the store's scene titles
 * in order for exact checks. swipe performs the drag that reveals a row's delete button.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A phone-sized screen: Robolectric's default one is too short for the lists these screens show. */
@Config(qualifiers = "w360dp-h640dp")
public class SceneTest extends AppTestBase {

    @Test
    public void aNewSceneShowsInTheListAndGivenToADeviceMakesItAbnormal() {
        box(signedIn(PHONE), "SN0001", 5);
        Activity scenes = fromMine(R.id.layApplicationScene);
        tap(window(scenes), "+ 添加场景");
        Activity add = next(scenes);
        type(add, R.id.uiet_device_name, "药品");
        click(add, R.id.rl_temp);
        pick(add, 50, 0, 60);
        click(add, R.id.rl_humi);
        pick(add, 0, 0, 100);
        // The picks above yield the range read back here as 10℃~20℃.
        assertEquals("10℃~20℃", text(add, R.id.uitv_temp));
        click(add, R.id.btnRight);
        assertEquals("新增场景成功", toast());
        assertTrue(add.isFinishing());
        back(scenes);
        String list = shown(window(scenes));
        // The list shows both ranges with one decimal, so 10 becomes 10.0.
        assertTrue(list, list.contains("药品\n温度 10.0℃ ~ 20.0℃\n湿度 0.0% ~ 100.0%"));

        Activity options = options("管家盒子0001");
        click(options, R.id.layApplicationSence);
        Activity choice = next(options);
        tap(window(choice), "药品");
        // while the box is away its save fails, and the screen says so and stays
        server.device("SN0001").ownerId = 0;
        choice.onBackPressed();
        settle();
        assertEquals("设备不存在", toast());
        assertFalse(choice.isFinishing());
        // Restoring the owner id lets the second back press save the scene and close the screen.
        server.device("SN0001").ownerId = server.account(PHONE).id;
        choice.onBackPressed();
        settle();
        assertTrue(choice.isFinishing());
        back(options);
        assertEquals("药品", text(options, R.id.uitv_scene));
        // A non-null abnormal time shows the new scene's range reached the device record on the
        // server.
        assertNotNull(server.device("SN0001").tempAbnormalTime);
    }

    @Test
    public void aBuiltInSceneIsReadOnlyAndAnOwnSceneIsEditedAndSwipedAway() throws Exception {
        signedIn(PHONE);
        // Saved before the screen opens, so the list loads it together with the built-in scenes.
        scene("药品");
        Activity scenes = fromMine(R.id.layApplicationScene);
        // The first 查看 belongs to the built-in 冷藏 scene, which opens read-only: the name is
        // disabled and the save button hidden.
        tap(window(scenes), "查看");
        Activity view = next(scenes);
        assertEquals("冷藏", text(view, R.id.uiet_device_name));
        assertFalse(view.findViewById(R.id.uiet_device_name).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btnRight).getVisibility());

        // The first 编辑 leads to the account's own scene 药品, which is renamed to 疫苗 here.
        tap(window(scenes), "编辑");
        Activity edit = next(scenes);
        type(edit, R.id.uiet_device_name, "疫苗");
        click(edit, R.id.btnRight);
        assertEquals("修改场景成功", toast());
        back(scenes);
        assertTrue(shown(window(scenes)).contains("疫苗\n温度 10.0℃ ~ 20.0℃"));
        assertFalse(shown(window(scenes)).contains("药品"));

        find(swipe(scenes, "疫苗"), "删除").performClick();
        settle();
        assertEquals("删除场景成功", toast());
        assertFalse(shown(window(scenes)).contains("疫苗"));
        // After the deletion only the three built-in scenes remain in the store: 冷藏, 冷冻 and 常温, as
        // titles in the next test lists them.
        assertEquals(3, server.store.scenes.size());
    }

    @Test
    public void deletingTheSecondOfThreeScenesOfADeviceRemovesThatOne() throws Exception {
        box(signedIn(PHONE), "SN0001", 5);
        scene("甲");
        scene("乙");
        scene("丙");
        Activity options = options("管家盒子0001");
        click(options, R.id.layApplicationSence);
        Activity choice = next(options);
        ((RecyclerView) choice.findViewById(R.id.recyclerView)).scrollBy(0, 400);
        settle();
        tap(window(choice), "甲");
        find(swipe(choice, "乙"), "删除").performClick();
        settle();
        assertEquals("删除场景成功", toast());
        String list = shown(window(choice));
        assertTrue(list, list.contains("甲") && list.contains("丙") && !list.contains("乙"));
        // The exact order proves 乙 itself was removed and its neighbours 甲 and 丙 kept.
        assertEquals("[冷藏, 冷冻, 常温, 甲, 丙]", titles());
    }

    /** A scene of the signed-in account, saved through v/saveScene as the app sends it. */
    private void scene(String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/device/V2/api/v/saveScene").openConnection();
        c.setDoOutput(true);
        // The token header makes the server save the scene for this account.
        c.setRequestProperty("token", server.account(PHONE).token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("title=" + title + "&minTemperature=10&maxTemperature=20&minHumidity=0&maxHumidity=100").getBytes("UTF-8"));
        }
        // The \A delimiter makes the whole response body one token, which is checked for success.
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"success\":true"));
    }

    private String titles() {
        // Titles are read from the store itself and not the screen, so a row merely hidden from
        // the list would still count.
        List<String> titles = new ArrayList<>();
        for (Store.Scene scene : server.store.scenes) {
            titles.add(scene.title);
        }
        return titles.toString();
    }

    /** Drags the list row that shows text from right to left, as a finger would; returns the row. */
    private static View swipe(Activity screen, String text) {
        View row = find(window(screen), text);
        assertNotNull("no " + text, row);
        // Climbs until the parent is the list, so the row is a direct child and its top is in the
        // list's coordinates.
        while (!(row.getParent() instanceof AdapterView || row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ViewGroup list = (ViewGroup) row.getParent();
        // The drag starts 10 px inside the list's right edge, level with the middle of the row.
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves go to dx 20, 80, 140 and 200, at times t+20 to t+200, and the finger lifts 200 px
        // left of the start at t+300.
        for (int dx = 20; dx <= 200; dx += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x - 200, y, 0));
        settle();
        return row;
    }
}
