/*
 * Covers the ways a device gets added: scanning a QR code of an SN, picking a QR picture from the
 * album, typing an SN, scanning in stock mode, and adding a share by scan or from the clipboard.
 * The scanner reads the picture whose path inFrontOfTheCamera puts in the qrcode.scan.image system
 * property, and qrPicture draws that picture with ZXing. Results are checked in the server's
 * device records, toasts, dialogs and the screens that follow.
 */
package com.belnovex.boxmanager;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.belnovex.boxmanager.activity.AddDeviceActivity;
import com.belnovex.boxmanager.activity.CaptureActivity;
import com.belnovex.boxmanager.activity.ChoiceSceneActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.stockpile.acitivty.AddDevictForStockpileActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddDeviceTest extends AppTestBase {

    @After
    public void cameraOff() {
        // Cleared after each test so a later test's scanner does not read this test's code.
        System.clearProperty("qrcode.scan.image");
    }

    @Test
    public void aScannedSnIsBoundWithTheChosenScene() throws Exception {
        Store.Account me = signedIn(PHONE);
        // The SN is reported to the server before it is scanned, so the binding has a device to
        // attach to.
        server.report("SN3001", 5, 50, 80);
        inFrontOfTheCamera("SN3001");
        MainActivity main = launch(MainActivity.class);
        // Tab 1 holds the add button, and the screen it opens must be the scanner.
        tab(main, 1).findViewById(R.id.btnAddDevice).performClick();
        Activity capture = next(main);
        assertEquals(CaptureActivity.class, capture.getClass());

        // The scanner decodes the prepared picture with no further input and moves straight on to
        // choosing a scene.
        Activity choice = next(capture);
        assertEquals(ChoiceSceneActivity.class, choice.getClass());
        assertEquals("SN3001", text(choice, R.id.uitv_device_name));
        ListView scenes = choice.findViewById(R.id.uilv_listview);
        // The row at position 2 is picked; the binding checked below expects sceneId 2 for it.
        scenes.performItemClick(scenes.getChildAt(2), 2, 2);
        click(choice, R.id.btnRight);
        assertEquals("绑定完成", toast());
        // The scene screen closes itself once binding is done.
        assertTrue(choice.isFinishing());
        assertEquals(me.id, server.device("SN3001").ownerId);
        assertEquals(2, server.device("SN3001").sceneId);
    }

    @Test
    public void anAlbumPictureOfAnSnGoesOnToTheScenes() throws Exception {
        signedIn(PHONE);
        server.report("SN3005", 5, 50, 80);
        MainActivity main = launch(MainActivity.class);
        tab(main, 1).findViewById(R.id.btnAddDevice).performClick();
        Activity capture = next(main);
        // The storage read permission is granted before the album button is used.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(capture, R.id.uitv_blum);
        Intent album = Shadows.shadowOf(capture).getNextStartedActivity();
        // The album intent is answered with RESULT_OK and a file URI of a QR picture, as if the
        // user had picked it.
        Shadows.shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture("SN3005"))));
        settle();
        Activity choice = next(capture);
        assertEquals(ChoiceSceneActivity.class, choice.getClass());
        assertEquals("SN3005", text(choice, R.id.uitv_device_name));
    }

    @Test
    public void inStockModeTheScannedTextGoesBackToTheStockScreen() throws Exception {
        // An admin account tied to a warehouse is what puts the app in stock mode.
        server.createAdmin("13800000006", PASSWORD, "一号仓库");
        signedIn("13800000006");
        server.report("SN6001", 5, 50, 80);
        inFrontOfTheCamera("SN6001");
        Activity stock = launch(AddDevictForStockpileActivity.class);
        click(stock, R.id.btnScan);
        // peek leaves the scan intent queued for next to open the scanner, while keeping a copy to
        // deliver the scanner's result against.
        Intent scan = Shadows.shadowOf(stock).peekNextStartedActivity();
        Activity capture = next(stock);
        // In stock mode the scanner finishes with a result instead of opening the scene screen;
        // its result code and data are handed back to the stock screen by hand.
        assertTrue(capture.isFinishing());
        Shadows.shadowOf(stock).receiveResult(scan, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
        settle();
        assertEquals("SN6001", text(stock, R.id.etSN));
        // The stock screen fills its SN field with the scanned text and shows the box as not yet
        // in stock.
        assertEquals("SN：SN6001\n状态：未入库", text(stock, R.id.tvState));
    }

    @Test
    public void aTypedSnIsBoundAndShowsInTheEquipmentTab() {
        Store.Account me = signedIn(PHONE);
        server.report("SN3002", 5, 50, 80);
        // The main window is kept as a controller so it can be stopped while other screens are in
        // front and brought back later to check its list.
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = tab(window.get(), 1);
        tab.findViewById(R.id.btnAddDevice).performClick();
        Activity capture = next(window.get());
        // Paused and stopped as if covered by the scanner, so restart and resume later run its
        // return path.
        window.pause().stop();
        // hint_tv on the scanner leads to the screen where the SN is typed.
        click(capture, R.id.hint_tv);
        Activity add = next(capture);
        assertEquals(AddDeviceActivity.class, add.getClass());
        type(add, R.id.mInputSn, "SN3002");
        click(add, R.id.btnRight);
        Activity choice = next(add);
        // Confirming without picking a scene binds the box with sceneId 1.
        click(choice, R.id.btnRight);
        assertEquals("绑定完成", toast());
        assertEquals(me.id, server.device("SN3002").ownerId);
        assertEquals(1, server.device("SN3002").sceneId);

        // Coming back to the main window refreshes the equipment tab, which must now list the new
        // SN.
        window.restart().resume();
        settle();
        assertTrue(shown(tab).contains("SN3002"));
    }

    @Test
    public void anSnAlreadyBoundShowsWhoseItIs() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN3003", 5);
        box(server.addAccount("13800000004", PASSWORD), "SN3004", 5);
        Activity add = launch(AddDeviceActivity.class);
        // Each pair is an SN and the reason the failure dialog must give: bound to this account
        // already, or bound to another.
        String[][] cases = {{"SN3003", "您已绑定该设备"}, {"SN3004", "该设备已被绑定"}};
        for (String[] c : cases) {
            type(add, R.id.mInputSn, c[0]);
            click(add, R.id.btnRight);
            String dialog = shown(dialog());
            assertTrue(dialog, dialog.contains("添加失败") && dialog.contains(c[1]));
            // The dialog is dismissed before the next round opens its own.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Neither SN leads on to another screen: no activity was started.
        assertNull(Shadows.shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aScannedShareCodeAddsTheSharedDevice() throws Exception {
        Store.Account me = signedIn(PHONE);
        // The code in view is a share link instead of an SN.
        inFrontOfTheCamera(shareText(sharedByAnother("SN4001")));
        MainActivity main = launch(MainActivity.class);
        tab(main, 1).findViewById(R.id.btnAddDevice).performClick();
        // The share is added from the scanner itself, shown by the toast; the screen it opens is
        // not checked.
        next(main);
        assertEquals("添加成功", toast());
        // The device's share map now has this account's id as a key.
        assertTrue(server.device("SN4001").shares.containsKey(me.id));
    }

    @Test
    public void aCopiedShareTextIsAddedWhenTheAppComesBack() {
        Store.Account me = signedIn(PHONE);
        String text = shareText(sharedByAnother("SN4003"));
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = tab(window.get(), 1);
        // The clipboard is set while the main window is stopped; on its return the window reads
        // the share text and adds the device.
        window.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("分享", text));
        window.restart().resume();
        settle();
        assertEquals("添加成功", toast());
        assertTrue(server.device("SN4003").shares.containsKey(me.id));
        assertTrue(shown(tab).contains("SN4003"));
    }

    /** Another account's box, shared by it (a share as v/getShareUrl makes it); returns the share id. */
    private int sharedByAnother(String sn) {
        Store.Account owner = server.addAccount("13800000005", PASSWORD);
        Store.Share share = new Store.Share();
        // Ids are 9000 plus the number of shares already stored, so the first share is 9000 and
        // the next 9001.
        share.id = 9000 + server.store.shares.size();
        share.accountId = owner.id;
        share.deviceIds = Collections.singletonList(box(owner, sn, 5).id);
        // Long.MAX_VALUE keeps the share from expiring during the test.
        share.expires = Long.MAX_VALUE;
        server.store.shares.put(share.id, share);
        return share.id;
    }

    /** The text the share screens put in the QR code and on the clipboard. */
    private static String shareText(int shareId) {
        // share_link is a format string filled with the share id, the same text the share screens
        // produce.
        return RuntimeEnvironment.getApplication().getString(R.string.share_link, shareId);
    }

    /** The code the scanner's camera sees (the picture the stand-in reads). */
    private static void inFrontOfTheCamera(String text) throws Exception {
        System.setProperty("qrcode.scan.image", qrPicture(text).getPath());
    }

    /** A picture of a QR code of text. */
    private static File qrPicture(String text) throws Exception {
        // UTF-8 is set as the character set so non-ASCII text encodes correctly; ZXing scales the
        // code, quiet zone included, to the requested 300 by 300 pixels.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Each set cell becomes a black pixel and each unset one white.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A temporary file, deleted when the JVM exits.
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect and the modules stay
            // sharp for decoding.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
