package com.belnovex.boxmanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SceneTest extends ScnTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void aNewSceneShowsInTheListAndGivenToADeviceMakesItAbnormal() throws Exception {
        signedIn(PHONE);
        bound(PHONE, "SN0001", 5);
        Activity main = mine();
        click(main, R.id.layApplicationScene);
        Activity scenes = next(main);
        tap(scenes, "+ 添加场景");
        Activity add = next(scenes);
        type(add, R.id.uiet_device_name, "药品");
        pick(add, R.id.rl_temp, 50, 60);
        pick(add, R.id.rl_humi, 0, 100);
        assertEquals("10℃~20℃", text(add, R.id.uitv_temp));
        click(add, R.id.btnRight);
        assertEquals("新增场景成功", toast());
        assertTrue(add.isFinishing());
        back(scenes);
        assertTrue(shown(scenes), shown(scenes).contains("药品\n温度 10.0℃ ~ 20.0℃\n湿度 0.0% ~ 100.0%"));

        Activity options = options("管家盒子0001");
        click(options, R.id.layApplicationSence);
        Activity choice = next(options);
        tap(choice, "药品");
        choice.onBackPressed();
        settle();
        assertTrue(choice.isFinishing());
        back(options);
        assertEquals("药品", text(options, R.id.uitv_scene));
        assertNotNull(server.device("SN0001").tempAbnormalTime);
    }

    @Test
    public void aBuiltInSceneIsReadOnlyAndAnOwnSceneIsEditedAndSwipedAway() throws Exception {
        signedIn(PHONE);
        scene("药品");
        Activity main = mine();
        click(main, R.id.layApplicationScene);
        Activity scenes = next(main);
        tap(scenes, "查看");
        Activity view = next(scenes);
        assertEquals("冷藏", text(view, R.id.uiet_device_name));
        assertFalse(view.findViewById(R.id.uiet_device_name).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btnRight).getVisibility());

        tap(scenes, "编辑");
        Activity edit = next(scenes);
        type(edit, R.id.uiet_device_name, "疫苗");
        click(edit, R.id.btnRight);
        assertEquals("修改场景成功", toast());
        back(scenes);
        assertTrue(shown(scenes).contains("疫苗\n温度 10.0℃ ~ 20.0℃"));
        assertFalse(shown(scenes).contains("药品"));

        find(swipe(scenes, "疫苗"), "删除").performClick();
        settle();
        assertEquals("删除场景成功", toast());
        assertFalse(shown(scenes).contains("疫苗"));
        assertEquals(3, server.store.scenes.size());
    }

    @Test
    public void deletingTheSecondOfThreeScenesOfADeviceRemovesThatOne() throws Exception {
        signedIn(PHONE);
        bound(PHONE, "SN0001", 5);
        scene("甲");
        scene("乙");
        scene("丙");
        Activity options = options("管家盒子0001");
        click(options, R.id.layApplicationSence);
        Activity choice = next(options);
        ((RecyclerView) choice.findViewById(R.id.recyclerView)).scrollBy(0, 400);
        settle();
        tap(choice, "甲");
        find(swipe(choice, "乙"), "删除").performClick();
        settle();
        assertEquals("删除场景成功", toast());
        String list = shown(choice);
        assertTrue(list, list.contains("甲") && list.contains("丙") && !list.contains("乙"));
        assertEquals("[冷藏, 冷冻, 常温, 甲, 丙]", titles());
    }

    private void scene(String title) throws Exception {
        post(PHONE, "v/saveScene", "title=" + title + "&minTemperature=10&maxTemperature=20&minHumidity=0&maxHumidity=100");
    }

    private String titles() {
        List<String> titles = new ArrayList<>();
        for (Store.Scene scene : server.store.scenes) {
            titles.add(scene.title);
        }
        return titles.toString();
    }

    /** Opens the range picker of the row, turns its first and last wheel to these places and confirms. */
    private static void pick(Activity screen, int row, int min, int max) {
        click(screen, row);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(screen.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(min);
        wheels.get(2).setValue(max);
        tap(screen, "确定");
    }

    private static void wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            wheels(((ViewGroup) root).getChildAt(i), found);
        }
    }
}
