/*
 * Settings screen that shows the app's version name and sends each row to its action: password
 * change, about, feedback, update check or logout. checkVersion fetches the latest version from
 * the server and either hands it to ApkUpdateUtil or reports that the app is current.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.VersioUpdateBean;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.ApkUpdateUtil;
import com.belnovex.boxmanager.util.AppUtil;

/**
 * 设置：修改密码、关于、意见反馈、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initTitle("设置");
        ((TextView) findViewById(R.id.tvVersion)).setText("v" + AppUtil.getAppVersionName(this, getPackageName()));
        findViewById(R.id.layChangePwd).setOnClickListener(v -> ChangePasswdActivity.Companion.entrance(this));
        findViewById(R.id.layAbout).setOnClickListener(v -> AboutActivity.entrance(this));
        findViewById(R.id.layFeedback).setOnClickListener(v -> FeedbackActivity.entrance(this));
        findViewById(R.id.layVersion).setOnClickListener(v -> checkVersion());
        findViewById(R.id.btnLogout).setOnClickListener(v -> AppManager.logout(this));
    }

    private void checkVersion() {
        requestBase.getVersion(new MySubscriber<VersioUpdateBean>() {
            @Override
            protected void onResp(VersioUpdateBean bean) {
                super.onResp(bean);
                // Only a strictly higher server version code starts an update: a server code of 12
                // against an installed 12 shows the "already latest" toast.
                if (bean.getCode() > ApkUpdateUtil.Companion.getAppVersionCode(mContextAc)) {
                    // The version name, code, force flag and APK address all go to ApkUpdateUtil,
                    // whose checkVersion carries the update on from here.
                    new ApkUpdateUtil(mContextAc, bean.getVersion(), bean.getCode(), bean.isForce(), bean.getApkurl()).checkVersion();
                } else {
                    showToast("当前已是最新版本");
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
