package com.belnovex.boxmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.SplashActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareTest extends ScnTestBase {

    private static final String OWNER = "13800000001", FRIEND = "13800000002";

    @Test
    public void aDeviceIsSharedAsTextQrCodeOrToWechatWhoseLinkAddsItForAnotherAccount() throws Exception {
        signedIn(FRIEND);
        signedIn(OWNER);
        bound(OWNER, "SN0001", 5);
        Activity share = share();
        shareBy(share, R.id.layLinkShare);
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.matches("QRSHAREID¢\\d+¢让他打开冷链智慧管家就可以添加设备"));

        shareBy(share, R.id.layLinkQrcode);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) qr.findViewById(R.id.tvUpdateTime)).getText().toString().startsWith("有效期至"));
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQRr)).getDrawable());
        qr.findViewById(R.id.ivDownload).performClick();
        settle();
        assertEquals("保存到本地相册成功", toast());

        shareBy(share, R.id.layWechatShare);
        SendMessageToWX.Req request = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("来自" + OWNER + "的分享", request.message.description);
        signedIn(FRIEND);
        launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(((WXWebpageObject) request.message.mediaObject).webpageUrl)));
        assertEquals("添加成功", toast());
        assertNotNull(find(tab(1).getWindow().getDecorView(), "管家盒子0001"));

        signedIn(OWNER);
        back(share);
        assertTrue(shown(share), shown(share).contains(FRIEND + "\n允许控制"));
    }

    @Test
    public void theOwnerTurnsASharedAccountToViewOnlyThenRemovesIt() throws Exception {
        signedIn(FRIEND);
        signedIn(OWNER);
        bound(OWNER, "SN0001", 5);
        server.device("SN0001").shares.put(server.account(FRIEND).id, 1);
        Activity share = share();
        tap(share, FRIEND);
        Activity manage = next(share);
        click(manage, R.id.layOnlyLook);
        assertTrue(manage.findViewById(R.id.ivOnly).isSelected());

        signedIn(FRIEND);
        Activity options = options("管家盒子0001");
        ShadowDialog.reset();
        click(options, R.id.LayDeviceName);
        assertNull(ShadowDialog.getLatestDialog());

        signedIn(OWNER);
        click(manage, R.id.btnDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("取消成功", toast());
        back(share);
        assertFalse(shown(share).contains(FRIEND));
        signedIn(FRIEND);
        assertNull(find(tab(1).getWindow().getDecorView(), "管家盒子0001"));
    }

    @Test
    public void theOwnerTransfersTheDeviceToASharedAccount() throws Exception {
        signedIn(FRIEND);
        signedIn(OWNER);
        bound(OWNER, "SN0001", 5);
        server.device("SN0001").shares.put(server.account(FRIEND).id, 0);
        Activity share = share();
        tap(share, FRIEND);
        Activity manage = next(share);
        click(manage, R.id.btnManager);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("操作成功", toast());
        assertTrue(manage.isFinishing() && share.isFinishing());
        signedIn(FRIEND);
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
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        settle();
    }
}
