/*
 * Shows the launch screen and decides where to go next: login, the main screen, or the stockpile
 * device screen. onCreate finishes at once when the launcher reopens an existing task, and a link
 * whose data carries shareId sends a silent shareDevice request. initView starts a one-second
 * timer and a token refresh; the next screen opens only after the timer has finished and the
 * refresh has answered, tracked by the timeUp and refreshAnswered flags, or at once when skip is
 * tapped. startMainActivity picks the destination from refreshToken and the stored login's admin
 * id and name.
 */
package com.belnovex.boxmanager.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.stockpile.acitivty.AddDevictForStockpileActivity;
import com.belnovex.boxmanager.util.StringUtil;

import rx.subjects.PublishSubject;

public class SplashActivity extends BaseActivity {
    TextView skipBtn;
    Uri schemaData;
    PublishSubject <Long> skipObservable = PublishSubject.create();
    CountDownTimer imagePlayTimer;

    /**
     * Stays true only if initView has not run, in which case onResume navigates right away;
     * initView sets it false.
     */
    boolean startDirect = true;
    /**
     * Set true only when the refresh succeeds; while false, startMainActivity sends the user to
     * login.
     */
    boolean refreshToken = false;
    /** The next screen waits for both: the splash's second and the token refresh's answer. */
    boolean timeUp = false;
    boolean refreshAnswered = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A launcher intent landing in a task that already has activities underneath means the app
        // was already running.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                // The running task comes back as it was; this splash goes without navigating.
                imagePlayTimer.cancel();
                finish();
                return;
            }
        }

        // 获取intent，intent中包含启动它的自定义URI
        Intent unionIntent = getIntent();
        if (unionIntent != null) {
            String uriTotal = unionIntent.getDataString();
            if (!TextUtils.isEmpty(uriTotal)) {
                Log.e("uriTotal", uriTotal);
            }
            // data中包含方案名和其余的URI数据
            Uri data = unionIntent.getData();
            if (data != null) {
                // A query such as shareId=42 becomes shareDevice(42, true) after
                // StringUtil.StringToInt converts it.
                String shareId = data.getQueryParameter("shareId");
                if (!TextUtils.isEmpty(shareId)) {
                    Log.e("shareId", shareId);
                    requestDevice.shareDevice(StringUtil.StringToInt(shareId), true, new SilentSubscriber<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            showToast("添加成功");
                        }
                        // Failures are swallowed, so the user sees no toast either way.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            }
        }
    }
    @Override
    public void initView() {
        skipBtn = findViewById(R.id.skip_btn);
        // schemaData is kept only for ACTION_VIEW intents that carry data.
        if(getIntent().getAction() != null ){
            if(Intent.ACTION_VIEW.equals(getIntent().getAction())){
                if(getIntent().getData() != null){
                    schemaData = getIntent().getData();
                }
            }
        }
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping does not wait for the refresh, so an unanswered refresh leaves
                // refreshToken false and leads to login.
                startMainActivity();
                if (imagePlayTimer != null) {
                    imagePlayTimer.cancel();
                    imagePlayTimer = null;
                }
            }
        });
        // Total and interval are both 1000 ms, so onFinish follows about a second after start.
        imagePlayTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                skipBtn.setText("跳过 ");
                count--;
            }

            @Override
            public void onFinish() {
                // A refresh still on its way goes on when it answers.
                timeUp = true;
                if (refreshAnswered) {
                    startMainActivity();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imagePlayTimer.cancel();
                        imagePlayTimer = null;
                    }
                }, 30);
            }
        };
        imagePlayTimer.start();
        startDirect = false;
        // Refreshes the stored token; both success and error report through refreshAnswered, so
        // either answer can release the wait.
        new RetrofitRequestUser(mContextAc).refreshToken(AppManager.getTokenId(), new MySubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAnswered();
            }

            @Override
            protected void onResp(Object o) {
                super.onResp(o);
                refreshToken = true;
                refreshAnswered();
            }
        });

    }

    int count = 1;
    @Override
    protected void onResume() {
        super.onResume();
        if (startDirect) {
            startMainActivity();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    /**
     * With a refresh answering at 400 ms, timeUp is still false and nothing happens until onFinish
     * at 1000 ms sees refreshAnswered and navigates; answering at 1500 ms, timeUp is already true
     * and navigation happens here.
     */
    private void refreshAnswered() {
        refreshAnswered = true;
        if (timeUp) {
            startMainActivity();
        }
    }

    /**
     * Finishes after starting the next screen so back does not return to the splash.
     */
    private void startMainActivity() {
        if (refreshToken) {
            // Both admin id and admin name must be valid to open the stockpile screen; otherwise a
            // refreshed user goes to the main screen.
            if (StringUtil.isValid(AppManager.getLoginInfo().getAdminId()) && StringUtil.isValid(AppManager.getLoginInfo().getAdminName())) {
                AddDevictForStockpileActivity.entrance(this);
            } else {
                MainActivity.start(this);
            }

        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}
