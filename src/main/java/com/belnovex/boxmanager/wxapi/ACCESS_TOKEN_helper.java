/*
 * Stores string values by key in a private SharedPreferences file and clears them all; both writes
 * use apply, so they return before reaching disk.
 */
package com.belnovex.boxmanager.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 微信授权信息（授权码）的本地存储，退出登录时清除
 */
public class ACCESS_TOKEN_helper {
    private static final String FILE_NAME = "wechat_access_token";
    private SharedPreferences sp;

    public ACCESS_TOKEN_helper(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void removeAll() {
        sp.edit().clear().apply();
    }
}
