package com.belnovex.boxmanager;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovex.boxmanager.activity.MainActivity;

import server.Store;

/** Helpers of the device tests (home, equipment, add device): bound boxes and the main window's tabs. */
public abstract class DevicesTestBase extends AppTestBase {

    /** A box that reported t ℃, 50 % and 80 % battery, bound to owner (binding itself: AddDeviceTest). */
    protected Store.Device box(Store.Account owner, String sn, double t) {
        server.report(sn, t, 50, 80);
        Store.Device device = server.device(sn);
        device.ownerId = owner.id;
        return device;
    }

    /** Selects a tab of the main window and returns its page. */
    protected static View tab(MainActivity main, int index) {
        // the window's own tab bar (the alarm tab holds a TabLayout with the same id)
        ViewGroup window = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((TabLayout) window.getChildAt(1)).getTabAt(index).select();
        settle();
        Fragment page = main.getSupportFragmentManager().getFragments().get(index);
        return page.getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under root, one per line. */
    protected static String shown(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(shown(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The view a tap on the first text under root reaches: that text or its nearest clickable parent. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View tapped = root;
            while (!tapped.isClickable() && tapped.getParent() instanceof View) {
                tapped = (View) tapped.getParent();
            }
            return tapped;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
