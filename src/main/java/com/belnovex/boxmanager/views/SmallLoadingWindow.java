/*
 * Shows a popup that fills its parent, built from the view_loading layout with a transparent
 * background and without taking focus, centered over a parent view.
 */
package com.belnovex.boxmanager.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnovex.boxmanager.R;

public class SmallLoadingWindow extends PopupWindow {

    public SmallLoadingWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.view_loading, null), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(false);
    }

    public void show(View parent) {
        // A second call while already showing does nothing.
        if (isShowing()) {
            return;
        }
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void show(View parent, int titleBarHeight) {
        // The top padding is half the given height, so 96 gives 48 px, and it stays for later show
        // calls.
        getContentView().setPadding(0, titleBarHeight / 2, 0, 0);
        show(parent);
    }
}
