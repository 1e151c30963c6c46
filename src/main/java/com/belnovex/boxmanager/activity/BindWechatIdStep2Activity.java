/*
 * Second step for a phone number that is not yet registered. It receives the phone, code, unionId
 * and registrationID from step 1 and asks only for a password. The password listener enables
 * btnLogin at 6 or more characters. onBtnRegisterClicked sends register with the hashed password,
 * and on success it stores the login and finishes every activity through ActivityUtil.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.EdittextUtil;
import com.belnovex.boxmanager.util.EncryptUtil;
import com.belnovex.boxmanager.util.LoginUtil;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class BindWechatIdStep2Activity extends BaseActivity {
    @BindView(R.id.layBack)
    RelativeLayout layBack;

    private RetrofitRequestUser retrofitRequestUser;

    @BindView(R.id.mInputPwd)
    MInput mInputPwd;
    SharedPreferencesUtil sp;
    @BindView(R.id.btnLogin)
    ProgressButton btnLogin;

    String verifyCode = null;
    String unionid = null;
    String registrationID = null;

    private String intentPhoneNum;
    /**
     * Serves both as the request code in entrance and as the result code that step 1 compares
     * before finishing.
     */
    public static final int REQUEST_REGISTER_SUCCES = 222;
    String phoneNumber = null;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_wechat_step2;
    }

    @Override
    public void initView() {
        changeStatusBarWhite();
        retrofitRequestUser = new RetrofitRequestUser(this);
        sp = new SharedPreferencesUtil(this);

        // Caps the password at Constants.MAX_PASSWORD_LENGTH characters, while the minimum of 6 is
        // enforced by the listener and by onBtnRegisterClicked.
        mInputPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH)});

        // All four values come from the Intent built by entrance. phoneNumber and verifyCode are
        // the ones step 1 already sent to checkBindWx.
        unionid = getIntent().getStringExtra("unionId");
        registrationID = getIntent().getStringExtra("registrationID");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        verifyCode = getIntent().getStringExtra("verifyCode");

        btnLogin.setEnabled(false);

        EdittextUtil.setEditChangeListener(mInputPwd.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                // For example, 5 characters keep btnLogin disabled and 6 enable it.
                if (text.length() >= 6) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected boolean runInterval() {
        return true;
    }

    public static void entrance(Activity activity, String phoneNumber,String verifyCode, String unionId, String registrationID) {
        Intent intent = new Intent(activity, BindWechatIdStep2Activity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("unionId",unionId);
        intent.putExtra("registrationID", registrationID);
        // Started for a result, so the calling activity gets onActivityResult with
        // REQUEST_REGISTER_SUCCES as the request code.
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_REGISTER_SUCCES, null);
    }

    @OnClick(R.id.layBack)
    public void handleBack() {
        finish();
    }

    @OnClick(R.id.uill_protocol)
    public void handleProtocol() {
        WebViewActivity.entrance(this, "注册协议", "http://app.example:6978/base/html/userAgreement.html");
    }


    @OnClick(R.id.btnLogin)
    public void onBtnRegisterClicked() {
        // Guards against clicks with fewer than 6 characters; exactly 6 passes.
        if (mInputPwd.getText().length() < 6) {
            showToast("密码必须大于6位");
            return;
        }
        // The password is sent as the upper-cased output of EncryptUtil.md5, not as the typed
        // text, together with the phone, code, unionid and registrationID from step 1.
        retrofitRequestUser.register(phoneNumber, EncryptUtil.md5(mInputPwd.getText()).toUpperCase(),
                 verifyCode,unionid,registrationID,new MySubscriber<LoginInfo>() {

                    @Override
                    protected void onResp(LoginInfo loginInfo) {
                        super.onResp(loginInfo);

                        showToastLong("注册成功");
                        // The phone is stored as LoginUser before the login info is saved.
                        // Finishing all activities also closes step 1.
                        sp.put("LoginUser", phoneNumber);
                        LoginUtil.saveLoginInfo(mContextAc, loginInfo);

                        ActivityUtil.finishAllActivities();
                    }
                });

    }
}
