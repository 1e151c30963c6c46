/*
 * Sends tagged log lines to Logcat and passes the same text on to a local file writer, whose body
 * here is empty. Each level method (info, time, weight, error) prefixes the caller's simple class
 * name and writes to Logcat while isopen is set. It then hands the text to writeToLocal, either
 * every time or only when its boolean argument is true. initLogOutput keeps the context and
 * prepares a log folder under the app's cache directory. v splits long text into chunks, and e
 * builds its tag from a string, a class or any other object.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class LogUtil {

    private static boolean isopen = true;
    private static String logPath;
    private static Context mContext;
    private static final int ONELINE_SIZE = 1000;//每行字数

    public static void initLogOutput(Context context) {

        mContext = context;

        // Builds a path that ends in a separator, such as <cache>/log/, so file names can be
        // appended to it directly.
        logPath = mContext.getCacheDir() + File.separator + "log" + File.separator;
        File logPathCache = new File(logPath);
        if (!logPathCache.exists()) {
            // mkdir creates only the last folder; getCacheDir supplies the parent, which already
            // exists.
            logPathCache.mkdir();
        }
    }

    /**
     * The boolean decides whether the message also goes to writeToLocal; the two-argument
     * overloads pass it on in every case.
     */
    public static void info(Class c, String m, boolean b) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.INFO.name, "类[" + c.getSimpleName() + "],info: " + m);
        }
        if (b) {
            writeToLocal("类[" + c.getSimpleName() + "],info: " + m, "info");
        }
    }

    public static void info(Class c, String m) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.INFO.name, "类[" + c.getSimpleName() + "],info: " + m);
        }
        writeToLocal("类[" + c.getSimpleName() + "],info: " + m, "info");
    }

    public static void time(Class c, String m, boolean b) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.TIME.name, "类[" + c.getSimpleName() + "],time: " + m);
        }
        if (b) {
            writeToLocal("类[" + c.getSimpleName() + "],time: " + m, "time");
        }
    }

    public static void time(Class c, String m) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.TIME.name, "类[" + c.getSimpleName() + "],time: " + m);
        }
        writeToLocal("类[" + c.getSimpleName() + "],time: " + m, "time");
    }

    public static void weight(Class c, String m, boolean b) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.WEIGHT.name, "类[" + c.getSimpleName() + "],weight: " + m);
        }
        if (b) {
            writeToLocal("类[" + c.getSimpleName() + "],weight: " + m, "weight");
        }
    }

    public static void weight(Class c, String m) {
        if (isopen) {
            Log.i(LogUtil.DebugTag.WEIGHT.name, "类[" + c.getSimpleName() + "],weight: " + m);
        }
        writeToLocal("类[" + c.getSimpleName() + "],weight: " + m, "weight");
    }

    public static void error(Class c, String m, boolean b) {
        if (isopen) {
            Log.e(LogUtil.DebugTag.ERROR.name, "类[" + c.getSimpleName() + "],error: " + m);
        }
        if (b) {
            writeToLocal("类[" + c.getSimpleName() + "],error: " + m, "error");
        }
    }

    public static void error(Class c, String m) {
        if (isopen) {
            Log.e(LogUtil.DebugTag.ERROR.name, "类[" + c.getSimpleName() + "],error: " + m);
        }
        writeToLocal("类[" + c.getSimpleName() + "],error: " + m, "error");
    }

    public static void v(String tag, String msg) {
        if (isopen) {

            // Logcat truncates very long entries, so the text is sent in ONELINE_SIZE pieces: a
            // 2500-character message logs 1000, then 1000, then 500 characters, and an empty
            // message logs nothing.
            StringBuffer b = new StringBuffer(msg);
            while (b.length() > 0) {
                int end = b.length() < ONELINE_SIZE ? b.length() : ONELINE_SIZE;
                Log.v(tag, b.substring(0, end));
                b.delete(0, end);
            }
        }
    }

    public static void e(Object tag, Object msg) {
        // A null message, or one whose toString returns null, is logged as the text null after the
        // >>> prefix.
        Log.e(getTag(tag), getMsgFormat(msg == null || msg.toString() == null ? "null" : msg.toString()));
    }

    private static String getTag(Object tag) {
        String tagStr = "";
        if (tag instanceof String) {
            tagStr = (String) tag;
        } else if (tag instanceof Class) {
            tagStr = ((Class) tag).getSimpleName();
        } else {
            // Any other object is tagged with its runtime class name; a null tag also reaches this
            // branch, and getClass then throws NullPointerException.
            tagStr = tag.getClass().getSimpleName();
        }
        return tagStr;
    }

    private static String getMsgFormat(String msg) {
        return ">>> " + msg;
    }


    /**
     * 本地日志写入（当前不执行任何操作）
     *
     * @param msg      message
     * @param dateName "info","error","weight","time"
     */
    private static void writeToLocal(String msg, String dateName) {
    }




    public enum DebugTag {

        /**
         * 时间
         */
        TIME("sdk-time"),
        /**
         * 体重
         */
        WEIGHT("sdk-weight"),
        /**
         * 事件
         */
        EVENT("sdk-event"),
        /**
         * 错误
         */
        ERROR("sdk-error"),
        /**
         * 普通信息
         */
        INFO("sdk-info");

        /**
         * The outer class reads this as the Logcat tag, for example sdk-info for INFO.
         */
        private String name;

        DebugTag(String name) {
            this.name = name;
        }
    }

    public enum DebugMode {
        SYS,
        DEBUG,
        S_TEST,
        APP,
        SDK
    }

}
