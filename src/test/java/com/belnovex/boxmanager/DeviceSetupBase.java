package com.belnovex.boxmanager;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertNotNull;

/** Helpers of the device settings, map and group tests: a bound box and the way to its screens. */
public abstract class DeviceSetupBase extends AppTestBase {

    protected static final String PHONE = "13900000001";

    /** A box that reported at this place (lng, lat may be null), bound to the signed-in account PHONE. */
    protected Store.Device box(String sn, String lng, String lat, String address) {
        Store.Account owner = signedIn(PHONE);
        server.report(sn, 5, 50, 80, lng, lat, address, System.currentTimeMillis());
        Store.Device device = server.device(sn);
        device.ownerId = owner.id;
        return device;
    }

    /** The main window showing this tab (1 设备, 3 我的). */
    protected static MainActivity main(int tab) {
        MainActivity main = launch(MainActivity.class);
        // the window's own tab bar (the alarm tab holds another TabLayout with the same id)
        ViewGroup window = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((TabLayout) window.getChildAt(1)).getTabAt(tab).select();
        settle();
        return main;
    }

    /** The device's options screen: the 设备 tab, the device's row, the detail's top-right icon. */
    protected static Activity options(String title) {
        MainActivity main = main(1);
        tap(main.findViewById(R.id.recyclerEquipment), title);
        Activity detail = next(main);
        click(detail, R.id.uiivRight);
        return next(detail);
    }

    /** Taps the first shown view with this text, or the nearest clickable view around it. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The window of the dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Types into the input of the dialog shown last. */
    protected static void type(View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
    }

    /** Every text shown under root, one a line. */
    protected static String shown(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(shown(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Picks the entry at index in the picker shown on the screen and confirms it. */
    protected static void pick(Activity screen, int index) {
        View root = screen.getWindow().getDecorView();
        ((NumberPicker) first(root, NumberPicker.class)).setValue(index);
        tap(root, "确定");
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

    private static View first(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
