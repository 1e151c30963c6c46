/*
 * Caches the device's full display size and density figures in static fields and uses them to
 * convert between dp, sp and pixels. The static block fills the fields from the application
 * context when the class first loads. If that context is null the fields stay zero, and the width
 * and height getters retry the lookup while their value is still zero.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.belnovex.boxmanager.manager.AppManager;

/**
 * 获取屏幕相关参数
 */
public class ScreenUtil {
    private static final String TAG = "Demo.ScreenUtil";
    public static int screenMin = 0;
    public static int screenMax = 0;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float density;
    public static float scaleDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;
    public static int dialogWidth;
    public static int navbarheight;
    public static int statusbarheight;
    private static final double RATIO = 0.85;

    static {
        ScreenUtil.init(AppManager.getContext());
    }

    /**
     * The context is ignored; the conversion uses the density cached by getInfo.
     */
    public static int dip2px(Context context, float dipValue) {
        return dip2px(dipValue);
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp is
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dipValue * density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * scaleDensity + 0.5f);
    }

    public static int getDialogWidth() {
        // Dialogs take 85 percent of the shorter screen side, so a 1080 by 2340 screen gives 918.
        dialogWidth = (int) (screenMin * RATIO);
        return dialogWidth;
    }

    public static void init(Context context) {

        getInfo(context);
    }

    public static int getDisplayWidth() {
        if (screenWidth == 0)
            getInfo(AppManager.getContext());
        return screenWidth;
    }

    public static int getDisplayHeight() {
        if (screenHeight == 0)
            getInfo(AppManager.getContext());
        return screenHeight;
    }

    public static void getInfo(Context context) {
        if (context == null) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // getRealMetrics reports the whole display, including the areas covered by the status and
        // navigation bars.
        display.getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenMin = screenWidth > screenHeight ? screenHeight : screenWidth;
        screenMax = screenWidth < screenHeight ? screenHeight : screenWidth;

        density = displayMetrics.density;
        scaleDensity = displayMetrics.scaledDensity;
        xdpi = displayMetrics.xdpi;
        ydpi = displayMetrics.ydpi;
        densityDpi = displayMetrics.densityDpi;
        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }
}
