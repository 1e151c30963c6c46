/*
 * Exercises the device options screen and the screens it opens: rename, delete, icon, read-only
 * share, initialise, offsets, alarms and record frequency. Each test binds a box to the signed-in
 * account and opens options through the 设备 tab and the detail. It acts through dialogs, pickers,
 * back or the back icon, then reads the Store.Device fields on the server. Where options must show
 * a change made on a screen above it, back() replays pause through resume so options reloads.
 */
package com.belnovex.boxmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceSettingsTest extends AppTestBase {

    @Test
    public void renameThenDeleteGoesBackToMain() {
        Store.Device device = box(signedIn(PHONE), "860001", 5);
        Activity options = options(device.title);
        tap(window(options), "设备名称");
        // An empty name leaves the title as it was, and the dialog stays open for the next entry.
        type(dialog(), "");
        tap(dialog(), "确定");
        assertEquals("管家盒子0001", device.title);
        type(dialog(), "冷库一号");
        tap(dialog(), "确定");
        assertEquals("修改成功", toast());
        assertEquals("冷库一号", device.title);
        assertEquals("冷库一号", text(options, R.id.tvDeviceName));

        // The owner's delete sets ownerId to 0 and closes options.
        click(options, R.id.uibu_delete_device);
        tap(dialog(), "确定");
        assertEquals("删除设备成功", toast());
        assertEquals(0, device.ownerId);
        assertTrue(options.isFinishing());
    }

    @Test
    public void iconFromCameraIsCroppedUploadedThenRestored() throws Exception {
        Store.Device device = box(signedIn(PHONE), "860002", 5);
        // Granted beforehand so the 拍照 choice is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity options = options(device.title);
        Drawable icon = ((ImageView) options.findViewById(R.id.ivDeviceIcon)).getDrawable();
        click(options, R.id.layDeviceIcon);
        tap(dialog(), "拍照");
        Intent camera = shadowOf(options).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result has no data; the app answers by starting a cropper, read next.
        shadowOf(options).receiveResult(camera, Activity.RESULT_OK, null);
        // the cropper writes its square picture where it was told
        Intent crop = shadowOf(options).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Four bytes are written to the path given in EXTRA_OUTPUT; the size check below expects
        // exactly these 4.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            file.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(options).receiveResult(crop, Activity.RESULT_OK, null);
        // later() moves the main looper clock on, so delayed steps of the upload run.
        later(500);
        assertEquals("上传图片成功", toast());
        assertNotNull(device.imgUrl);
        // The stored file is looked up by the last segment of imgUrl.
        assertEquals(4, server.store.files.get(device.imgUrl.substring(device.imgUrl.lastIndexOf('/') + 1)).length);
        // A different drawable object shows the icon view was given a new picture.
        assertNotSame(icon, ((ImageView) options.findViewById(R.id.ivDeviceIcon)).getDrawable());

        click(options, R.id.layDeviceIcon);
        // 恢复默认 clears the icon address on the server.
        tap(dialog(), "恢复默认");
        assertNull(device.imgUrl);
    }

    @Test
    public void readOnlyShareSeesGreyRowsAndCanOnlyRemove() {
        Store.Device device = box(signedIn(PHONE), "860003", 5);
        Store.Account watcher = signedIn("13900000002");
        // The session now belongs to the watcher, signed in last, who holds a share of level 0.
        // Options then offers removal, hides initialise, hides the name arrow and opens no rename
        // dialog.
        device.shares.put(watcher.id, 0);
        Activity options = options(device.title);
        assertEquals("移除设备", text(options, R.id.uibu_delete_device));
        assertEquals(View.GONE, options.findViewById(R.id.btnDeviceInit).getVisibility());
        assertEquals(View.INVISIBLE, options.findViewById(R.id.ivArrowName).getVisibility());
        tap(window(options), "设备名称");
        // No dialog has been shown at all during this test.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        click(options, R.id.uibu_delete_device);
        tap(dialog(), "确定");
        assertEquals("移除设备成功", toast());
        assertFalse(device.shares.containsKey(watcher.id));
        // Removing drops only the watcher's share; the owner binding stays.
        assertTrue(device.ownerId > 0);
    }

    @Test
    public void initialiseClearsTheSettingsHistoryAndShares() {
        // The watcher signs in first and PHONE last, so here the session is the owner's.
        Store.Account watcher = signedIn("13900000002");
        Store.Device device = box(signedIn(PHONE), "860004", 5);
        device.shares.put(watcher.id, 1);
        // Values that differ from those initialising sets: tempOffset 0 and alarmHumidity 1.
        device.tempOffset = 2;
        device.alarmHumidity = 0;
        Activity options = options(device.title);
        click(options, R.id.btnDeviceInit);
        tap(dialog(), "确定");
        assertEquals("初始化成功", toast());
        assertEquals(0, device.tempOffset, 0);
        assertEquals(1, device.alarmHumidity);
        assertTrue(options.isFinishing());
        assertTrue(device.shares.isEmpty());
        // Initialising also clears the readings, so the chart finds no data.
        chart(device.title, R.id.roundProgressTemp);
        assertEquals("查无数据", toast());
    }

    @Test
    public void offsetsPickedAreSavedOnBack() {
        Store.Device device = box(signedIn(PHONE), "860005", 5);
        Activity options = options(device.title);
        tap(window(options), "数值修正");
        Activity offsets = next(options);
        click(offsets, R.id.layTemp);
        // Temperature places count tenths: place 25 shows ± 2.5℃. The humidity place 3 is whole
        // percent, ± 3.0%.
        pick(offsets, 25);
        click(offsets, R.id.layHum);
        pick(offsets, 3);
        assertEquals("± 2.5℃", text(offsets, R.id.tvTemp));
        // Offsets are sent when leaving by back, not on each pick.
        offsets.onBackPressed();
        settle();
        assertTrue(offsets.isFinishing());
        assertEquals(2.5, device.tempOffset, 0);
        assertEquals(3, device.humOffset, 0);

        back(options);
        tap(window(options), "数值修正");
        // The reopened screen reads the saved humidity offset back.
        assertEquals("± 3.0%", text(next(options), R.id.tvHum));
    }

    @Test
    public void alarmSwitchedOffRaisesNoAlarm() {
        Store.Device device = box(signedIn(PHONE), "860006", 5);
        Activity options = options(device.title);
        tap(window(options), "报警设置");
        Activity alarms = next(options);
        // One click switches the temperature alarm off; the humidity alarm keeps its 1.
        click(alarms, R.id.switchButtonTemp);
        alarms.onBackPressed();
        settle();
        assertTrue(alarms.isFinishing());
        assertEquals(0, device.alarmTemperature);
        assertEquals(1, device.alarmHumidity);

        // 30 ℃ and 90 % are both beyond the ranges a new box lists, yet only a humidity message is
        // stored. Each category is joined with a trailing space.
        server.report(device.sn, 30, 90, 80);
        String kinds = "";
        for (Store.Msg m : server.store.messages) {
            kinds += m.category + " ";
        }
        assertEquals("humidity ", kinds);
        back(options);
        tap(window(options), "报警设置");
        assertFalse(((android.widget.Checkable) next(options).findViewById(R.id.switchButtonTemp)).isChecked());
    }

    @Test
    public void recordFrequencyFromTheDictionaryIsSavedOnLeaving() {
        Store.Device device = box(signedIn(PHONE), "860007", 5);
        Activity options = options(device.title);
        tap(window(options), "数据记录");
        Activity record = next(options);
        click(record, R.id.layUpload);
        // Upload place 1 shows 2小时 and saves dataFrequency 2. Record place 0 shows 不记录 and saves
        // intervalTime 0.
        pick(record, 1);
        click(record, R.id.layRecord);
        pick(record, 0);
        assertEquals("2小时", text(record, R.id.tvUpLoad));
        // This screen saves through its back icon rather than onBackPressed.
        click(record, R.id.layBack);
        assertTrue(record.isFinishing());
        assertEquals(2, device.dataFrequency);
        assertEquals(0, device.intervalTime);

        back(options);
        tap(window(options), "数据记录");
        assertEquals("不记录", text(next(options), R.id.tvRecord));
    }
}
