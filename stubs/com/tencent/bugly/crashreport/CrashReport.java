// Stand-in for Bugly's CrashReport (crash upload, a service that can't be had here): it only
// remembers the app id it was started with.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String sAppId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
    }
}
