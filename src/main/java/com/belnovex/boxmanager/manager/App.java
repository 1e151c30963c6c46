/*
 * Sets up process-wide services when the app process starts, then watches activity starts and
 * stops to spot returns from the background. onCreate first restores session state through
 * AppManager. It then starts the trade SDK asynchronously, registers default pull-to-refresh
 * header and footer factories, and sets up crash reporting and push, before registering the
 * lifecycle callbacks. Those callbacks share activityCount and isRunInBackground: a stop that
 * brings the count to zero sets the flag, and the next start clears it and checks the clipboard
 * for device share text. For a logged-in user that text is imported through RetrofitRequestDevice.
 */
package com.belnovex.boxmanager.manager;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.RxBus.DeviceEquipmentInfo;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestDevice;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.CrashCatchHandler;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.util.StringUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that AppManager's context and preferences exist before the lifecycle
        // callbacks call AppManager.IsLogin.
        AppManager.onCreate(getApplicationContext());

        //初始化阿里百川sdk
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.i("阿里百川", "初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("阿里百川", "初始化失败");
            }
        });

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.gray); //全局设置主题颜色
            return new ClassicsHeader(context);
        });


        // Every layout without its own footer gets a ClassicsFooter with the Translate spinner
        // style.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));

        // The last argument false turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashCatchHandler.getInstance().init(getApplicationContext());


        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.setChannel(this, "冷链智慧管家");

        // Registered last, so activity counting only starts once setup is done; the callbacks
        // object is a field initialiser, so it is already set when onCreate runs.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Number of activities started but not yet stopped; zero means none is visible.
     */
    private int activityCount = 0;
    /**
     * False at process start, so the first activity start after launch never reads the clipboard;
     * only a return after the count has reached zero does.
     */
    private boolean isRunInBackground;
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

            activityCount++;

            if (isRunInBackground) {
                //应用切换到前台
                Log.e("tag", "回到前台");
                isRunInBackground = false;

                try {
                    ClipboardManager clipboardManager = (ClipboardManager) App.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                    if (clipboardManager != null) {
                        ClipData clipData = clipboardManager.getPrimaryClip();
                        // Only the first clip item is examined.
                        if (clipData != null && clipData.getItemCount() > 0) {
                            ClipData.Item item = clipData.getItemAt(0);
                            if (item != null && item.getText() != null) {
                                // When no user is logged in the clipboard is left as it is, so the
                                // share can still be picked up on a later return to the foreground
                                // after logging in.
                                if (AppManager.IsLogin()) {
                                    String shareId = item.getText().toString();
                                    if (shareId.contains("QRSHAREID¢") && shareId.contains("¢让他打开冷链智慧管家就可以添加设备")) {
                                        // The text is split on the ¢ separator: for
                                        // prefix¢42¢phrase the parts are prefix, 42 and phrase, so
                                        // index 1 gives the share id 42.
                                        shareId = shareId.split("¢")[1];
                                        // The cast expects the top activity to extend
                                        // BaseActivity; a ClassCastException here falls to the
                                        // outer catch and is only printed.
                                        BaseActivity baseActivity = (BaseActivity) ActivityUtil.getTopActivity();
                                        // With an empty onError, a failed import shows nothing to
                                        // the user.
                                        new RetrofitRequestDevice(baseActivity).shareDevice(StringUtil.StringToInt(shareId), true, new SilentSubscriber<BaseBean>() {
                                            @Override
                                            public void onNext(BaseBean baseBean) {
                                                baseActivity.showToast("添加成功");
                                                // Posting DeviceEquipmentInfo on RxBus lets any
                                                // subscriber react to the newly added device.
                                                RxBus.get().post(new DeviceEquipmentInfo());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }
                                        });

                                        // The clipboard is cleared right after the request is
                                        // issued, not after it succeeds, so the same text is not
                                        // sent again on the next return even if this import fails.
                                        try {
                                            clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                                            clipboardManager.setText(null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each stop decrements the count, and only the stop that reaches zero marks the app as
            // backgrounded.
            activityCount--;
            if (activityCount == 0) {
                //应用进入后台
                isRunInBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
