/*
 * Installs one shared handler for uncaught exceptions on any thread. init saves the handler
 * already in place and puts this instance in its stead; uncaughtException logs the thread name and
 * stack trace, then passes the exception to the saved handler.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before.
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashCatchHandler instance = new CrashCatchHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashCatchHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The check stops a second init from saving this instance as its own predecessor, which
        // would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.e("CrashCatchHandler", t.getName() + "\n" + Log.getStackTraceString(e));
        // With no earlier handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
