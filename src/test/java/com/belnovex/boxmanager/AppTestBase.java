package com.belnovex.boxmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.ApiServer;
import server.Store;

/** Runs the app under Robolectric against the server stand-in, as a user would drive it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start();
        server.reset();
    }

    @After
    public void closeScreens() {
        ActivityUtil.finishAllActivities();
        settle();
    }

    protected static final String PASSWORD = "abc123";

    /**
     * An account on the server whose session is stored as LoginUtil.saveLoginInfo stores it after
     * sign-in (the sign-in screen itself is tested in SignInTest).
     */
    protected Store.Account signedIn(String phone) {
        Store.Account account = server.account(phone) != null ? server.account(phone) : server.addAccount(phone, PASSWORD);
        LoginInfo info = new Gson().fromJson(server.signIn(phone), LoginInfo.class);
        AppManager.setUserId(info.getId());
        AppManager.setTokenId(info.getToken());
        AppManager.setUserName(info.getUsername());
        AppManager.setLoginInfo(info);
        AppManager.setIsLogin(true);
        return account;
    }

    /** Lets the app's requests reach the server and their answers run on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Moves the main looper's clock on (timers, countdowns), then settles. */
    protected static void later(long millis) {
        settle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClassName("com.belnovex.boxmanager", screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that {@code from} started last, as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into an EditText, or into the EditText inside a custom input such as MInput. */
    protected static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        EditText edit = view instanceof EditText ? (EditText) view : view.findViewById(R.id.edittext);
        edit.setText(text);
        settle();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (the app's own toast layout, or a plain one). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(R.id.tvMessage);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
