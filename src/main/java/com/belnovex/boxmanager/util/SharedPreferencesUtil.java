/*
 * Wraps one private preferences file with a single editor that the constructor creates. Writes
 * choose a typed setter from the value's runtime type and commit at once. Reads either pick a
 * getter from the type of the default or call a typed getter directly.
 */
package com.belnovex.boxmanager.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {
    public static final String FileName = "boxManager";
    public static String KEY_LOGIN_BEAN = "loginBean";
    public static String KEY_USERNAME = "userName";
    public static String KEY_USER_INFO = "userInfo";
    public static String KEY_USERID = "userId";
    public static String KEY_TOKEN = "token";
    public static String KEY_LOGIN_STATUS = "loginStatus";
    public static String KEY_ROOKIE_GUIDE = "rookieguide";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesUtil(Context ct) {
        sharedPreferences = ct.getSharedPreferences(FileName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * A null value is ignored and does not remove the key; a type outside the five listed, such as
     * a Double 1.5, is stored as its toString text "1.5".
     */
    public void put(String key, Object object) {
        if(object == null){
            return;
        }

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        // commit writes to disk before it returns, so the value is saved by the time put returns.
        editor.commit();
    }

    /**
     * The default's type chooses the getter: a key stored with put(key, 5) reads back as 5 with a
     * default of 0, but a String default makes SharedPreferences throw ClassCastException.
     */
    public Object getSharedPreference(String key, Object obj) {
        if (obj instanceof String) {
            return sharedPreferences.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            return sharedPreferences.getLong(key, (Long) obj);
        } else {
            // A null default, or a type outside the five listed, reads the key as a string with
            // null as the fallback.
            return sharedPreferences.getString(key, null);
        }
    }

    public int getIntValue(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }
    public String getStringValue(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    public float getFloatValue(String key, float value) {
        return sharedPreferences.getFloat(key, value);
    }

    /**
     * A null default is unboxed for getBoolean and throws NullPointerException.
     */
    public Boolean getBooleanValue(String key, Boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        editor.clear();
        editor.commit();
    }

    public Boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
