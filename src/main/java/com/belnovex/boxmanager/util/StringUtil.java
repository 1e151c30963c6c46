package com.belnovex.boxmanager.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static int StringToInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static double StringToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True for text that is neither null nor blank.
     */
    public static boolean isValid(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Joins the items with ",".
     */
    public static String stringList(List<String> list) {
        return TextUtils.join(",", list);
    }
}
