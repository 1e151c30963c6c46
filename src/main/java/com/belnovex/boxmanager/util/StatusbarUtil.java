/*
 * Switches the status bar to dark icons and text, trying device-vendor window flags through
 * reflection first and the standard Android flag after them. StatusBarLightMode runs the attempts
 * in a fixed order and reports which one worked. The MIUI and Flyme helpers return false when
 * their hidden fields or methods are absent, which lets the caller move on to the next approach.
 * If none of them applies below Android 6.0, it clears the translucent and no-limits window flags
 * and tints the bar with a colour resource instead.
 */
package com.belnovex.boxmanager.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belnovex.boxmanager.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusbarUtil {

    /**
     * Uses the colorPrimaryDark resource as the fallback bar colour.
     */
    public static int StatusBarLightMode(Activity activity) {
        return StatusBarLightMode(activity, R.color.colorPrimaryDark);
    }

    /**
     * Returns 1 for MIUI, 2 for Flyme, 3 for the standard Android 6.0 flag, and 0 for the fallback
     * branch and for versions before 4.4; the colour argument is a resource id, not a colour
     * value.
     */
    public static int StatusBarLightMode(Activity activity, int statusBarColor) {
        int result = 0;
        //只能在4.4以上才能设置状态栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The layout flag lets content draw under the status bar; these two flags replace
                // any visibility flags already set on the decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            } else {
                // On API 19 and 20, setWindowStatusBarColor returns at once, so only the window
                // flag changes happen there.
                quitFullScreen(activity);
                setWindowStatusBarColor(activity, statusBarColor);
            }
        }
        return result;
    }




    /**
     * 设置状态栏字体图标为深色（MIUI）
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, and
                // passing 0 with the flag as the mask clears it.
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }

        }

        // On Android 6.0 and later the standard light flag is set as well; this
        // setSystemUiVisibility call replaces the other visibility flags.
        if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, so it is read with a null instance, while
                // meizuFlags is read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // For example, a bit of 4 turns a value of 1 into 5, and clearing the bit
                    // turns 5 back into 1.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited attributes take effect only after they are set back on the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 更改状态栏图标、文字颜色
     *
     * @param window 需要设置的窗口
     * @param dark   状态栏字体颜色是否为黑色，true 黑色，false 白色
     */
    public static void changeStatusBarTextImgColor(Window window, boolean dark) {
        //android 6.0以上的系统可以直接更改
        if (dark) {
            //设置状态栏黑色字体
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //恢复状态栏白色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    static public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // setStatusBarColor exists only from Android 5.0, so earlier versions return without any
        // change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void quitFullScreen( Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clears the translucent-status and no-limits layout flags so the bar shows its own colour
        // instead of the content behind it.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }


}
