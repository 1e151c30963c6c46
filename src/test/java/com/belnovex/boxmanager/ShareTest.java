/*
 * Tests device sharing between an owner and a friend account. The first test shares by copied
 * text, by QR code and by WeChat, then opens the WeChat link as the friend to add the device.
 * Another turns a shared friend to view-only and then removes it. The third transfers the device
 * to the friend. signedIn sets which account the app acts as and returns that account, so calling
 * it for FRIEND first creates the friend before the owner binds the box. share opens the owner's
 * share screen from the device options, and shareBy picks a way in the share dialog.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.SplashActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A phone-sized screen: Robolectric's default one is too short for the lists these screens show. */
@Config(qualifiers = "w360dp-h640dp")
public class ShareTest extends AppTestBase {

    private static final String OWNER = "13800000001", FRIEND = "13800000002";

    @Test
    public void aDeviceIsSharedAsTextQrCodeOrToWechatWhoseLinkAddsItForAnotherAccount() {
        signedIn(FRIEND);
        box(signedIn(OWNER), "SN0001", 5);
        Activity share = share();
        shareBy(share, R.id.layLinkShare);
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must start with QRSHAREID and carry a run of digits between ¢ marks
        // before the invitation sentence.
        assertTrue(text, text.matches("QRSHAREID¢\\d+¢让他打开冷链智慧管家就可以添加设备"));

        shareBy(share, R.id.layLinkQrcode);
        View qr = dialog();
        assertTrue(((TextView) qr.findViewById(R.id.tvUpdateTime)).getText().toString().startsWith("有效期至"));
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQRr)).getDrawable());
        qr.findViewById(R.id.ivDownload).performClick();
        settle();
        assertEquals("保存到本地相册成功", toast());

        shareBy(share, R.id.layWechatShare);
        // The request is read back from the last one the WeChat API factory received, and its
        // description names the owner's phone.
        SendMessageToWX.Req request = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("来自" + OWNER + "的分享", request.message.description);
        // The friend is made the acting account before the link opens, so the device is added to
        // the friend and not the owner.
        signedIn(FRIEND);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(((WXWebpageObject) request.message.mediaObject).webpageUrl));
        // the manifest leads the link to the splash, which adds the device and goes on to the main window
        assertEquals(SplashActivity.class.getName(), share.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity splash = launch(SplashActivity.class, link);
        assertEquals("添加成功", toast());
        // Moves the clock past the splash's delay so it goes on to the main window, where tab 1
        // lists the added box.
        later(1500);
        assertNotNull(find(tab((MainActivity) next(splash), 1), "管家盒子0001"));

        signedIn(OWNER);
        back(share);
        String list = shown(window(share));
        // After the link, the owner's share list shows the friend with the 允许控制 label.
        assertTrue(list, list.contains(FRIEND + "\n允许控制"));
    }

    @Test
    public void theOwnerTurnsASharedAccountToViewOnlyThenRemovesIt() {
        // The friend's avatar URL lets the share screen load a drawable for the friend's row,
        // captured below.
        signedIn(FRIEND).img = "http://api.example/files/qrcode.png";
        box(signedIn(OWNER), "SN0001", 5);
        // The device's shares map links an account id to a value; 1 is set here and 0 in the
        // transfer test.
        server.device("SN0001").shares.put(server.account(FRIEND).id, 1);
        Activity share = share();
        Drawable avatar = ((ImageView) share.findViewById(R.id.ivIcon)).getDrawable();
        tap(window(share), FRIEND);
        Activity manage = next(share);
        click(manage, R.id.layOnlyLook);
        assertTrue(manage.findViewById(R.id.ivOnly).isSelected());

        signedIn(FRIEND);
        Activity options = options("管家盒子0001");
        // Clearing the recorded dialog means any dialog found after the click was opened by it;
        // for a view-only friend none opens.
        ShadowDialog.reset();
        click(options, R.id.LayDeviceName);
        assertNull(ShadowDialog.getLatestDialog());

        signedIn(OWNER);
        click(manage, R.id.btnDelete);
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("取消成功", toast());
        // an account without an avatar takes the row: it does not show the friend's
        server.device("SN0001").shares.put(server.addAccount("13800000003", PASSWORD).id, 0);
        back(share);
        assertFalse(shown(window(share)).contains(FRIEND));
        // The icon differs from the friend's avatar captured earlier, so the row now shows the new
        // account.
        assertNotSame(avatar, ((ImageView) share.findViewById(R.id.ivIcon)).getDrawable());
        signedIn(FRIEND);
        // Tab 1 of the friend's main window no longer lists the box once the share is removed.
        assertNull(find(window(main(1)), "管家盒子0001"));
    }

    @Test
    public void theOwnerTransfersTheDeviceToASharedAccount() {
        signedIn(FRIEND);
        box(signedIn(OWNER), "SN0001", 5);
        server.device("SN0001").shares.put(server.account(FRIEND).id, 0);
        Activity share = share();
        tap(window(share), FRIEND);
        Activity manage = next(share);
        click(manage, R.id.btnManager);
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("操作成功", toast());
        // A successful transfer closes both the manage screen and the share screen beneath it.
        assertTrue(manage.isFinishing() && share.isFinishing());
        signedIn(FRIEND);
        // The friend now sees 删除设备 on the options screen, which shows the box became theirs.
        assertEquals("删除设备", text(options("管家盒子0001"), R.id.uibu_delete_device));
    }

    /** The owner's share screen of the device, from its options. */
    private static Activity share() {
        Activity options = options("管家盒子0001");
        click(options, R.id.layDeviceShare);
        return next(options);
    }

    /** Opens the share dialog and picks a way (validity as preset: one week). */
    private static void shareBy(Activity share, int way) {
        click(share, R.id.layShare);
        dialog().findViewById(way).performClick();
        settle();
    }
}
