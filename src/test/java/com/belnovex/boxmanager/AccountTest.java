/*
 * Each test reaches its screen through fromSignIn or fromSettings, fills fields by id with type,
 * clicks buttons by id, and checks the toast, the next activity or what the test server stored.
 * later moves time forward for the code countdown, and server.lastCode reads the SMS code the
 * server issued for a phone.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.BindWechatIdStep2Activity;
import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.views.MInput;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register, recover the password, WeChat sign-in and binding, change the password. */
public class AccountTest extends AppTestBase {

    /**
     * The value the WeChat sign-in path is expected to store as the account's wx after binding.
     */
    private static final String WECHAT_ID = "wxcode_boxmanager";

    @Test
    public void registerWithTheCodeOpensTheMainWindow() {
        Activity register = fromSignIn(R.id.tvRegister);
        type(register, R.id.mInputAccount, PHONE);
        click(register, R.id.btnGetCode);
        // Right after a code request the button shows a countdown label instead of its normal
        // text.
        assertEquals("59s后重发", text(register, R.id.btnGetCode));
        // After a full minute the countdown is over and the button reads its normal label again.
        later(60_000);
        assertEquals("获取验证码", text(register, R.id.btnGetCode));
        type(register, R.id.mInputPwd, PASSWORD);
        // A code the server did not issue is refused with a toast before the real one from
        // server.lastCode is typed.
        type(register, R.id.mInputCode, "000000");
        click(register, R.id.btnRegister);
        assertEquals("验证码错误", toast());
        type(register, R.id.mInputCode, server.lastCode(PHONE));
        click(register, R.id.btnRegister);
        assertEquals(MainActivity.class, next(register).getClass());
        // Opening sign-in afterwards shows the account field filled with the registered phone.
        assertEquals(PHONE, ((MInput) launch(LoginActivity.class).findViewById(R.id.mInputAccount)).getText());
    }

    @Test
    public void theCodeCountdownEndsWithItsScreen() {
        Activity register = fromSignIn(R.id.tvRegister);
        type(register, R.id.mInputAccount, PHONE);
        click(register, R.id.btnGetCode);
        // The register screen is paused, stopped and destroyed by hand; three seconds later the
        // label still reads 59 s, so the countdown does not keep ticking once its screen is gone.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(register);
        system.callActivityOnStop(register);
        system.callActivityOnDestroy(register);
        later(3000);
        assertEquals("59s后重发", text(register, R.id.btnGetCode));
    }

    @Test
    public void anAlreadyRegisteredPhoneGetsTheDialog() {
        server.addAccount(PHONE, PASSWORD);
        Activity register = fromSignIn(R.id.tvRegister);
        type(register, R.id.mInputAccount, PHONE);
        click(register, R.id.btnGetCode);
        View dialog = dialog();
        assertEquals("该手机号码已经注册，\n是否直接登录?", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // Choosing OK in the dialog finishes the register screen instead of going on with
        // registration.
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void aRecoveredPasswordSignsIn() {
        server.addAccount(PHONE, PASSWORD);
        Activity find = fromSignIn(R.id.tvFindPwd);
        type(find, R.id.mInputAccount, PHONE);
        click(find, R.id.btnGetCode);
        type(find, R.id.mInputCode, server.lastCode(PHONE));
        type(find, R.id.mInputPwd, "new456");
        click(find, R.id.btnOK);
        assertEquals("找回密码成功", toast());
        // Signing in with the new password leads to the main window.
        assertEquals(MainActivity.class, next(signIn(PHONE, "new456").get()).getClass());
    }

    @Test
    public void weChatBindsARegisteredPhoneAndThenSignsInAtOnce() {
        server.addAccount(PHONE, PASSWORD);
        // The screen after the WeChat button is bind step one, where a phone number and its SMS
        // code are given.
        Activity step1 = next(fromSignIn(R.id.btnWechat));
        type(step1, R.id.mInputAccount, PHONE);
        click(step1, R.id.btnGetCode);
        type(step1, R.id.mInputCode, server.lastCode(PHONE));
        click(step1, R.id.btnBind);
        // With an already registered phone, binding signs in directly; afterwards the account
        // holds the WeChat id and a second WeChat sign-in goes straight to the main window.
        assertEquals(MainActivity.class, next(step1).getClass());
        assertEquals(WECHAT_ID, server.account(PHONE).wx);
        assertEquals(MainActivity.class, next(fromSignIn(R.id.btnWechat)).getClass());
    }

    @Test
    public void weChatWithANewPhoneRegistersInStepTwo() {
        Activity step1 = next(fromSignIn(R.id.btnWechat));
        type(step1, R.id.mInputAccount, PHONE);
        click(step1, R.id.btnGetCode);
        type(step1, R.id.mInputCode, server.lastCode(PHONE));
        click(step1, R.id.btnBind);
        Activity step2 = next(step1);
        // A phone with no account needs step two, where a password completes the registration.
        assertEquals(BindWechatIdStep2Activity.class, step2.getClass());
        type(step2, R.id.mInputPwd, PASSWORD);
        click(step2, R.id.btnLogin);
        assertEquals(MainActivity.class, next(step2).getClass());
        assertEquals(WECHAT_ID, server.account(PHONE).wx);
    }

    @Test
    public void changePasswordFromTheSettings() {
        signedIn(PHONE);
        Activity change = fromSettings(R.id.layChangePwd);
        type(change, R.id.mInputPassword, "wrong1");
        type(change, R.id.mInputNewPassword, "new456");
        click(change, R.id.btnRight);
        // A wrong old password is refused with a toast, and the same form is then submitted with
        // the right one.
        assertEquals("对不起，原始密码错误", toast());
        type(change, R.id.mInputPassword, PASSWORD);
        click(change, R.id.btnRight);
        assertEquals("修改密码成功", toast());
        assertEquals(MainActivity.class, next(signIn(PHONE, "new456").get()).getClass());
    }
}
