/*
 * Receives WeChat SDK callbacks: initView and onNewIntent hand the launching intent to the SDK,
 * which calls onResp. A successful auth response's code is stored and sent with the JPush
 * registration id to wechatLogin; on success the login info is saved and activities are finished,
 * and if the server reports the WeChat account as unregistered the user goes to the phone-binding
 * screen. Any other response, including a failed auth or a share result, just finishes this
 * activity.
 */
package com.belnovex.boxmanager.wxapi;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.BindWechatIdStep1Activity;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.retrofit.HttpResponseFunc;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.LoginUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调：授权登录的结果用授权码登录（p/wxLogin），未注册的微信去绑定手机号；分享的结果直接关闭
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public void initView() {
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, WxShareUtils.APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 is success; share results and failed or cancelled auth close the screen
        // without any request.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != 0) {
            finish();
            return;
        }
        final String wxId = ((SendAuth.Resp) baseResp).code;
        final String registrationID = JPushInterface.getRegistrationID(this);
        // The code is stored before the login request, so it is kept whatever the outcome.
        new ACCESS_TOKEN_helper(this).save("code", wxId);
        requestUser.wechatLogin(wxId, registrationID, new MySubscriber<LoginInfo>() {
            @Override
            protected void onResp(LoginInfo loginInfo) {
                super.onResp(loginInfo);
                LoginUtil.saveLoginInfo(mContextAc, loginInfo);
                ActivityUtil.finishAllActivities();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only an ApiException with the not-registered code leads to binding; the code and
                // registration id are passed on to the bind screen.
                if (e instanceof ApiException && HttpResponseFunc.ERROR_CODE_WECHAT_NO_REGISTERED.equals(((ApiException) e).getCode())) {
                    BindWechatIdStep1Activity.entrance(mContextAc, wxId, registrationID);
                }
                // The activity finishes after each error, including after starting the bind
                // screen, so it does not stay open.
                finish();
            }
        });
    }
}
