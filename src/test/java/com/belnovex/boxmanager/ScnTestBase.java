package com.belnovex.boxmanager;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belnovex.boxmanager.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Helpers of the scene, share and recharge tests: bound boxes, the way to their screens, taps by text.
 * A phone-sized screen: Robolectric's default one is too short for the lists these screens show.
 */
@Config(qualifiers = "w360dp-h640dp")
public abstract class ScnTestBase extends AppTestBase {

    /** A box that reported t ℃ and 50 %, bound by the account with this phone through v/bindDevice. */
    protected void bound(String phone, String sn, double t) throws Exception {
        server.report(sn, t, 50, 80);
        post(phone, "v/bindDevice", "sn=" + sn);
    }

    /** A request of the device service as the app sends it for this account; it must succeed. */
    protected void post(String phone, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/device/V2/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", server.account(phone).token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"success\":true"));
    }

    /** The main window with its "我的" tab shown. */
    protected static MainActivity mine() {
        return tab(3);
    }

    /** The main window turned to one of its tabs (a page of its pager; a tab page has a TabLayout of its own). */
    protected static MainActivity tab(int index) {
        MainActivity main = launch(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        settle();
        return main;
    }

    /** The device's options screen, reached from the "设备" tab and the device's detail. */
    protected static Activity options(String title) {
        MainActivity main = tab(1);
        tap(main, title);
        Activity detail = next(main);
        click(detail, R.id.uiivRight);
        return next(detail);
    }

    /** Taps the first view showing text: the nearest clickable view around it, or its list row. */
    protected static void tap(Activity screen, String text) {
        View view = shows(screen, text);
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

    /** Drags the list row that shows text from right to left, as a finger would; returns the row. */
    protected static View swipe(Activity screen, String text) {
        View row = shows(screen, text);
        while (!(row.getParent() instanceof AdapterView || row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ViewGroup list = (ViewGroup) row.getParent();
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dx = 20; dx <= 200; dx += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x - 200, y, 0));
        settle();
        return row;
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

    /** The view that shows text on the screen; there must be one. */
    protected static View shows(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on " + screen.getClass().getSimpleName() + ":\n" + shown(screen), view);
        return view;
    }

    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text shown on the screen, one a line. */
    protected static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    private static String shown(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(shown(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }
}
