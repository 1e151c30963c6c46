/*
 * Tests sign-in and the way the splash routes a stored session. A valid account reaches the main
 * window with four tabs, and closing the login screen leaves the main window open. A wrong
 * password shows the server's message, and empty fields are caught before any screen starts. The
 * splash goes to the main window or to sign-in depending on whether the token is still valid. It
 * also goes to the main window when the server answers only after the splash's delay.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.SplashActivity;
import com.belnovex.boxmanager.manager.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in, the main window with its tabs, the stored session from the splash. */
public class SignInTest extends AppTestBase {

    @Test
    public void signInReachesTheMainWindowWithFourTabs() {
        server.addAccount(PHONE, PASSWORD);
        ActivityController<LoginActivity> screen = signIn(PHONE, PASSWORD);
        LoginActivity login = screen.get();
        Activity main = next(login);
        assertEquals(MainActivity.class, main.getClass());
        // The tab bar follows the pager (the alarm tab's page holds a TabLayout of the same id).
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.viewpager).getParent()).getChildAt(1);
        // Four tabs, with 我的 at index 3, the last one.
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());
        assertTrue(AppManager.IsLogin());
        // Screens closing in turn leave the others open (BaseActivity.onDestroy → ActivityUtil).
        assertTrue(login.isFinishing());
        // Destroying the login screen's controller leaves main running, which the next line
        // checks.
        screen.pause().stop().destroy();
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        server.addAccount(PHONE, PASSWORD);
        LoginActivity login = signIn(PHONE, "wrong1").get();
        // The toast carries the server's reply text, and no next screen is started.
        assertEquals("密码错误", toast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsGetTheCodesCheck() {
        LoginActivity login = signIn("", PASSWORD).get();
        // An empty phone number is caught first; the password check runs only once a number is
        // typed.
        assertEquals("请输入手机号码", toast());
        type(login, R.id.mInputAccount, PHONE);
        type(login, R.id.mInputPwd, "");
        click(login, R.id.btnLogin);
        assertEquals("请输入密码", toast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionGoesFromTheSplashToTheMainWindow() {
        signedIn(PHONE);
        SplashActivity splash = launch(SplashActivity.class);
        later(1500);
        assertEquals(MainActivity.class, next(splash).getClass());
        // An expired token goes to sign-in instead.
        server.account(PHONE).token = null;
        splash = launch(SplashActivity.class);
        later(1500);
        assertEquals(LoginActivity.class, next(splash).getClass());
    }

    @Test
    public void aRefreshSlowerThanTheSplashStillGoesToTheMainWindow() {
        signedIn(PHONE);
        SplashActivity splash;
        // the server answers only after the splash's second is over
        synchronized (server) {
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        }
        // Once the lock is released, settle lets the late reply arrive and the move to the main
        // window take place.
        settle();
        assertEquals(MainActivity.class, next(splash).getClass());
    }
}
