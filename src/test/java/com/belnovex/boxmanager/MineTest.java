/*
 * Exercises the Mine tab and the screens it leads to, checking screens, toasts and the server's
 * stored data: profile, help, shop, personal centre, about, feedback, sign-out, an expired
 * session, the update download and the agreement page. A picture is supplied by answering the
 * screen's ACTION_PICK request with a file URI, after the camera and storage permissions have been
 * granted. The update tests make the server offer a newer version, then read the download back
 * from external storage and compare its bytes with the server's.
 */
package com.belnovex.boxmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.ServiceActivity;
import com.belnovex.boxmanager.activity.WebViewActivity;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.util.TaobaoUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Mine tab and the screens it opens. */
public class MineTest extends AppTestBase {

    /** Plays the album: answers the screen's pick request with a picture file. */
    private static void pickPicture(Activity screen) throws IOException {
        // A real 320×240 PNG is written to the app's cache, so the screen can decode it as an
        // image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(screen, picture);
    }

    private static void pick(Activity screen, File picture) {
        // The screen must already have started a pick for result; it gets RESULT_OK with the
        // file's URI, and settle() lets any upload that follows finish.
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    private static void grantStorageAndCamera() {
        // Camera and storage permissions are granted together so the screens' permission checks
        // pass without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theMineTabShowsTheProfileAndOpensHelpAndShop() {
        Store.Account account = signedIn(PHONE);
        account.username = "小王";
        account.img = "http://api.example/files/qrcode.png";
        Activity help = fromMine(R.id.layHelp);
        assertEquals(ServiceActivity.class, help.getClass());
        Activity main = main(3);
        assertEquals("小王", text(main, R.id.tvUserName));
        // Glide's avatar fits the 64dp view (the default head in the layout is 48px).
        assertEquals(64, ((ImageView) main.findViewById(R.id.ivUserIcon)).getDrawable().getIntrinsicWidth());
        click(main, R.id.layShop);
        // The shop row starts an activity whose data is the shop link.
        assertEquals(Uri.parse(TaobaoUtil.SHOP_URL), Shadows.shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void thePersonalCentreEditsTheNameAndUploadsTheAvatar() throws IOException {
        signedIn(PHONE);
        grantStorageAndCamera();
        Activity centre = fromMine(R.id.tvUserName);
        click(centre, R.id.layName);
        type(dialog(), "老李");
        // The name dialog is confirmed with its OK button, and settle() waits for the server to
        // store the name before both the account and the screen are checked.
        dialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals("老李", server.account(PHONE).username);
        assertEquals("老李", text(centre, R.id.tvName));
        click(centre, R.id.layAvatar);
        // Choosing the album starts the pick; a successful upload sets the account's img.
        dialog().findViewById(R.id.tvAlbum).performClick();
        pickPicture(centre);
        assertEquals("上传头像成功", toast());
        assertNotNull(server.account(PHONE).img);
    }

    @Test
    public void aboutShowsTheDownloadQrAndSharesItToWeChat() {
        signedIn(PHONE);
        Activity about = fromSettings(R.id.layAbout);
        assertEquals("v3.0.0", text(about, R.id.uitvVersion));
        assertNotNull(((ImageView) about.findViewById(R.id.uiiv_qrcode)).getDrawable());
        // The right button opens the share dialog; its camTextView entry sends to the WeChat
        // timeline scene with a thumbnail attached.
        click(about, R.id.btnRight);
        dialog().findViewById(R.id.camTextView).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void feedbackSendsTextAndAnUploadedPhoto() throws IOException {
        signedIn(PHONE);
        grantStorageAndCamera();
        Activity feedback = fromSettings(R.id.layFeedback);
        assertEquals(PHONE, text(feedback, R.id.uiet_mobilephone));
        click(feedback, R.id.uiiv_image_1);
        dialog().findViewById(R.id.picTextView).performClick();
        // as on a device, a file that is no picture decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The text file's pick must end in the picture error toast, and the second pick, with a
        // real PNG, uploads and shows the delete badge on the first image slot.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "不是图片".getBytes("UTF-8"));
        pick(feedback, text);
        assertEquals("处理图片出错，请重试", toast());
        click(feedback, R.id.uiiv_image_1);
        dialog().findViewById(R.id.picTextView).performClick();
        pickPicture(feedback);
        assertEquals("上传图片成功", toast());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.uiiv_image_delete_1).getVisibility());
        type(feedback, R.id.uiet_content, "箱子很好用");
        click(feedback, R.id.btnSubmit);
        assertEquals("谢谢反馈", toast());
        // The submitted feedback stores the typed opinion and an urlList that starts with the
        // server's files address.
        assertEquals("箱子很好用", server.store.feedbacks.get(0).get("opinion"));
        assertTrue(server.store.feedbacks.get(0).get("urlList").startsWith("http://api.example/files/"));
    }

    @Test
    public void signOutEndsTheSessionAndReturnsToSignIn() {
        signedIn(PHONE);
        Activity settings = fromMine(R.id.ivSetting);
        // Signing out returns to sign-in, clears the login flag, sets the local token to "" and
        // sets the server's token to null.
        click(settings, R.id.btnLogout);
        assertEquals(LoginActivity.class, next(settings).getClass());
        assertFalse(AppManager.IsLogin());
        assertEquals("", AppManager.getTokenId());
        assertEquals(null, server.account(PHONE).token);
    }

    @Test
    public void anExpiredSessionShowsTheDialogAndReturnsToSignIn() {
        signedIn(PHONE);
        // With the server's token cleared, opening the Mine tab shows the "账号异常" dialog, and
        // confirming it returns to sign-in with the login flag cleared.
        server.account(PHONE).token = null;
        MainActivity main = main(3);
        View dialog = dialog();
        assertEquals("账号异常", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        settle();
        assertEquals(LoginActivity.class, next(main).getClass());
        assertFalse(AppManager.IsLogin());
    }

    @Test
    public void theVersionRowOffersAndDownloadsTheUpdate() {
        View dialog = updateDialog();
        assertEquals("发现新版本，是否更新？", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.left_bt).performClick();
        // Polls once a second, for at most six seconds, until the left button reads "安装"; after
        // that the downloaded apk must match the server's bytes exactly.
        for (int i = 0; i < 6 && !"安装".equals(((TextView) dialog.findViewById(R.id.left_bt)).getText().toString()); i++) {
            later(1000);
        }
        assertEquals("安装", ((TextView) dialog.findViewById(R.id.left_bt)).getText().toString());
        assertArrayEquals(server.store.files.get("BoxManager3.apk"),
                readAll(new File(Environment.getExternalStorageDirectory(), "download/BoxManager3.apk")));
    }

    @Test
    public void anUpdateWithoutALengthEndsWithTheServerError() {
        // An empty file gives the download no length; one second later the server error toast
        // shows and the latest dialog is closed.
        server.store.files.put("BoxManager3.apk", new byte[0]);
        updateDialog().findViewById(R.id.left_bt).performClick();
        later(1000);
        assertEquals("服务器异常，请稍后重试", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The dialog that the settings' version row shows for a newer version. */
    private View updateDialog() {
        signedIn(PHONE);
        grantStorageAndCamera();
        // The server offers 3.1.0 with code 31, newer than the v3.0.0 that the about test reads,
        // so the version row shows the update dialog.
        server.setVersion("3.1.0", 31, false);
        // The download folder is created first so the apk has a place at download/BoxManager3.apk.
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        Activity settings = fromMine(R.id.ivSetting);
        click(settings, R.id.layVersion);
        return dialog();
    }

    @Test
    public void theAgreementLinkOpensTheWebPage() {
        Activity register = fromSignIn(R.id.tvRegister);
        click(register, R.id.uill_protocol);
        Activity page = next(register);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("注册协议", text(page, R.id.tvTitle));
        // The shadow WebView records the last URL it loaded, which must be the agreement page.
        assertEquals("http://service.example:6978/base/html/userAgreement.html",
                Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static byte[] readAll(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A file that cannot be read fails the test as an AssertionError rather than as a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
