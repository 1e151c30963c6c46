package com.belnovex.boxmanager.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The installed version name of the package, or "" when it is not installed.
     */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
