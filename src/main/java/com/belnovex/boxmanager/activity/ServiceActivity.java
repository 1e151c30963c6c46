/*
 * Shows a fixed help and service page under its title; entrance adds NEW_TASK when the context is
 * not an Activity, as Android requires.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnovex.boxmanager.R;

/**
 * 帮助与服务：一段说明文字
 */
public class ServiceActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        initTitle("帮助与服务");
    }

    public static void entrance(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
