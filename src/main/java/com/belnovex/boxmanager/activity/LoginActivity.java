/*
 * Signs a user in with a phone number and password, or starts a WeChat authorization request.
 * initView fills the account field with the last phone number that logged in, reads the push
 * registration ID, and wires the buttons. login() checks the input locally and sends the password
 * as an uppercase MD5 digest together with the registration ID. On success it saves the phone
 * number and the login info, then closes the screen. The WeChat button only sends the
 * authorization request and does nothing more here.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.HttpResponseFunc;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.EncryptUtil;
import com.belnovex.boxmanager.util.LoginUtil;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.wxapi.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录：手机号 + 密码，或微信授权（结果由 wxapi.WXEntryActivity 处理）
 */
public class LoginActivity extends BaseActivity {
    MInput mInputAccount;
    MInput mInputPwd;
    SharedPreferencesUtil sp;
    /**
     * Read once in initView and passed both to the login call and to the register screen.
     */
    String registrationID;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        changeStatusBarWhite();
        sp = new SharedPreferencesUtil(this);
        registrationID = JPushInterface.getRegistrationID(this);
        mInputAccount = findViewById(R.id.mInputAccount);
        mInputPwd = findViewById(R.id.mInputPwd);
        mInputAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        // Prefilled from "LoginUser", which is written only after a successful login; it is empty
        // on a first run.
        mInputAccount.setText(sp.getStringValue("LoginUser", ""));
        mInputPwd.password();
        mInputPwd.setPasswordDisplayOrNot();
        // The filter caps typing at MAX_PASSWORD_LENGTH, while login() still enforces its own 6 to
        // 16 range.
        mInputPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH)});

        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.tvRegister).setOnClickListener(v -> RegisterActivity.entrance(this, registrationID));
        findViewById(R.id.tvFindPwd).setOnClickListener(v -> FindPwdActivity.start(this));
        findViewById(R.id.btnWechat).setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for access to the user's WeChat profile; the state string is
            // echoed back with the authorization result.
            req.scope = "snsapi_userinfo";
            req.state = "boxmanager";
            WXAPIFactory.createWXAPI(this, WxShareUtils.APP_ID, true).sendReq(req);
        });
    }

    private void login() {
        final String phone = mInputAccount.getText();
        String pwd = mInputPwd.getText();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // This checks for exactly 11 characters: "13800138000" passes, and 10 or 12 characters
        // show the toast.
        if (phone.length() != 11) {
            showToast("手机号码必须为11位");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Both ends are inclusive: a 5-character password is rejected and "123456" is accepted.
        if (pwd.length() < 6 || pwd.length() > 16) {
            showToast("密码位数必须6-16位");
            return;
        }
        // The server never receives the plain password; for example "123456" is sent as
        // E10ADC3949BA59ABBE56E057F20F883E.
        requestUser.userLogin(phone, EncryptUtil.md5(pwd).toUpperCase(), registrationID)
                .compose(TransformUtils.<LoginInfo>handleNetwork(this))
                .subscribe(new MySubscriber<LoginInfo>() {
                    @Override
                    protected void onResp(LoginInfo loginInfo) {
                        super.onResp(loginInfo);
                        // The phone number is saved only after the server accepts it, so the next
                        // launch prefills a number that worked.
                        sp.put("LoginUser", phone);
                        LoginUtil.saveLoginInfo(mContextAc, loginInfo);
                        // Closing this screen returns to whatever screen opened it.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared error handling runs first; the extra toast below is added
                        // only for the wrong-password code.
                        super.onError(e);
                        // ApiErrorManager stays silent on a wrong password; its message is shown here.
                        if (e instanceof ApiException && HttpResponseFunc.ERROR_CODE_PASSWORD_ERROR.equals(((ApiException) e).getCode())) {
                            showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
     * context, so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
