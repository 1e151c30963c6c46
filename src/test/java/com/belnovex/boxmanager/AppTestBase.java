package com.belnovex.boxmanager;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belnovex.boxmanager.activity.LoginActivity;
import com.belnovex.boxmanager.activity.MainActivity;
import com.belnovex.boxmanager.activity.TempHumiChartActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

    protected static final String PASSWORD = "abc123", PHONE = "13800000001";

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

    /** The sign-in screen with these entries, after its button was clicked. */
    protected static ActivityController<LoginActivity> signIn(String phone, String password) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        settle();
        type(screen.get(), R.id.mInputAccount, phone);
        type(screen.get(), R.id.mInputPwd, password);
        click(screen.get(), R.id.btnLogin);
        return screen;
    }

    /** A box that reported t ℃, 50 % and 80 % battery now, bound to owner (binding itself: AddDeviceTest). */
    protected Store.Device box(Store.Account owner, String sn, double t) {
        return box(owner, sn, t, null, null, null, System.currentTimeMillis());
    }

    /** A box that reported at this place (lng, lat may be null) and time, bound to owner. */
    protected Store.Device box(Store.Account owner, String sn, double t, String lng, String lat, String address, long time) {
        server.report(sn, t, 50, 80, lng, lat, address, time);
        Store.Device device = server.device(sn);
        device.ownerId = owner.id;
        return device;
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

    /** Types into the input of a dialog. */
    protected static void type(View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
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

    /** The sign-in screen, then the link or button with this id; returns the screen it opened. */
    protected static Activity fromSignIn(int id) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, id);
        return next(login);
    }

    /** The main window turned to one of its tabs (0 首页, 1 设备, 2 告警, 3 我的). */
    protected static MainActivity main(int tab) {
        MainActivity main = launch(MainActivity.class);
        tab(main, tab);
        return main;
    }

    /** Turns the main window's pager to a tab (the alarm tab holds a TabLayout with the window's id); returns its page. */
    protected static View tab(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        settle();
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The 我的 tab, then the row or button with this id; returns the screen it opened. */
    protected static Activity fromMine(int id) {
        MainActivity main = main(3);
        click(main, id);
        return next(main);
    }

    /** The settings screen of the 我的 tab, then the row or button with this id; returns the screen it opened. */
    protected static Activity fromSettings(int id) {
        Activity settings = fromMine(R.id.ivSetting);
        click(settings, id);
        return next(settings);
    }

    /** The device's detail: the 设备 tab, the device's row. */
    protected static Activity detail(String title) {
        MainActivity main = main(1);
        tap(main.findViewById(R.id.recyclerEquipment), title);
        return next(main);
    }

    /** The 设备 tab, the device's row, a ring of the detail. */
    protected static Activity chart(String title, int ring) {
        Activity detail = detail(title);
        click(detail, ring);
        Activity chart = next(detail);
        assertEquals(TempHumiChartActivity.class, chart.getClass());
        return chart;
    }

    /** The device's options screen: its detail's top-right icon. */
    protected static Activity options(String title) {
        Activity detail = detail(title);
        click(detail, R.id.uiivRight);
        return next(detail);
    }

    /** The way back to a screen when the one above it closes: it restarts and resumes. */
    protected static void back(Activity to) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(to);
        system.callActivityOnStop(to);
        system.callActivityOnRestart(to);
        system.callActivityOnStart(to);
        system.callActivityOnResume(to);
        settle();
    }

    /** Everything the screen shows. */
    protected static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The views shown under root, root first. */
    private static List<View> shownViews(View root, List<View> views) {
        if (root.getVisibility() == View.VISIBLE) {
            views.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                shownViews(((ViewGroup) root).getChildAt(i), views);
            }
        }
        return views;
    }

    /** The first shown view with this text under root, or null. */
    protected static View find(View root, String text) {
        for (View view : shownViews(root, new ArrayList<View>())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Every text shown under root, one a line. */
    protected static String shown(View root) {
        StringBuilder out = new StringBuilder();
        for (View view : shownViews(root, new ArrayList<View>())) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps the first shown view with this text: the nearest clickable view around it, or its list row. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in:\n" + shown(root), view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        settle();
    }

    /** Turns the wheels of the picker shown on the screen to these places, in order, and confirms. */
    protected static void pick(Activity screen, int... places) {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : shownViews(window(screen), new ArrayList<View>())) {
            if (view instanceof NumberPicker) {
                wheels.add((NumberPicker) view);
            }
        }
        for (int i = 0; i < places.length; i++) {
            wheels.get(i).setValue(places[i]);
        }
        tap(window(screen), "确定");
    }

    /** A finger pulling the list down and letting go. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 200, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
        }
        settle();
    }
}
