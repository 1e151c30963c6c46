/*
 * Phone-number registration screen. The user enters an 11-character account, requests a
 * verification code, then types the code and a password and submits. Text listeners on all three
 * inputs run checkAllInput, which keeps the register button enabled only while every field has an
 * acceptable length; the account listener also gates the get-code button. Both buttons call
 * RetrofitRequestUser. A successful registration stores the account name and login info, then
 * finishes the open activities. The registrationID extra set by entrance is read in initView and
 * passed through to the register request.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.util.ActivityUtil;
import com.belnovex.boxmanager.util.EdittextUtil;
import com.belnovex.boxmanager.util.EncryptUtil;
import com.belnovex.boxmanager.util.LoginUtil;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.util.StringUtil;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

public class RegisterActivity extends BaseActivity {
    /**
     * Request code that entrance passes to startActivityForResult, so the launching activity can
     * recognise this screen in onActivityResult.
     */
    public static final int REQUEST_REGISTER_SUCCES = 222;
    @BindView(R.id.mInputCode)
    MInput mInputCode;
    @BindView(R.id.btnGetCode)
    CaptchaLayout btnGetCode;
    @BindView(R.id.mInputPwd)
    MInput mInputPwd;
    @BindView(R.id.mInputAccount)
    MInput mInputAccount;
    @BindView(R.id.btnRegister)
    ProgressButton btnRegister;
    @BindView(R.id.layBack)
    RelativeLayout layBack;
    private RetrofitRequestUser retrofitRequestUser;
    /**
     * Preferences helper created in initView; it is used only after a successful register, to
     * remember the account under the "LoginUser" key.
     */
    SharedPreferencesUtil sp;


    @Override
    public void initView() {
        changeStatusBarWhite();
        sp = new SharedPreferencesUtil(this);
        // The verification code field accepts numbers only; the filters below cap the password and
        // code lengths at the limits from Constants.
        mInputCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInputPwd.setPasswordDisplayOrNot();
        mInputPwd.password();
        mInputPwd.supportCN_WhenPassword(false);
        mInputPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH)});
        mInputCode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_VERIFYCODE_LENGTH)});
        retrofitRequestUser = new RetrofitRequestUser(this);
        // getStringExtra returns null when the launcher supplied no such extra, and that null is
        // then forwarded to register.
        registrationID = getIntent().getStringExtra("registrationID");
        setEditListener();
        // Register starts disabled; only checkAllInput, run from the text listeners, can enable
        // it.
        btnRegister.setEnabled(false);
    }

    private void setEditListener() {
        EdittextUtil.setEditChangeListener(mInputAccount.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String value) {
                // Get-code is enabled only when the account holds exactly 11 characters; for
                // example, 10 characters leaves it disabled. checkAllInput still runs afterwards,
                // so the register button follows the same edit.
                if (value != null && value.length() == 11) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
                checkAllInput();
            }
        });

        EdittextUtil.setEditChangeListener(mInputCode.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String value) {
                checkAllInput();
            }
        });

        EdittextUtil.setEditChangeListener(mInputPwd.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String value) {
                checkAllInput();
            }
        });
    }

    /**
     * Set in initView from the launching intent; may be null.
     */
    String registrationID = null;

    private void checkAllInput() {
        // All three conditions must hold: the code is exactly 6 characters, the account exactly
        // 11, and the password at least 6. For example, an 11-digit account, a 6-digit code and a
        // 5-character password keep the button disabled until one more password character is
        // typed.
        if (mInputCode.getText().length() == 6 && mInputAccount.getEditText().length() == 11 && mInputPwd.getEditText().length() >= 6) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    /**
     * Starts registration for a result with REQUEST_REGISTER_SUCCES, carrying registrationID as
     * the "registrationID" extra that initView reads back.
     */
    public static void entrance(Activity activity, String registrationID) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("registrationID", registrationID);
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_REGISTER_SUCCES, null);
    }


    @OnClick(R.id.layBack)
    public void handleBack() {
        finish();
    }

    @OnClick(R.id.btnGetCode)
    public void onBtnGetCodeClicked() {
        // Uses the same 11-character rule as the account listener; any other length sends no
        // request.
        if (mInputAccount.getEditText().length() == 11) {
            //获取验证码
            retrofitRequestUser.getRegisterCode(mInputAccount.getText(), new MySubscriber<BaseBean>() {
                @Override
                protected void onResp(BaseBean baseBean) {
                    super.onResp(baseBean);
                    showToast("获取验证码成功");
                    // After a successful send, the button is made unclickable and start is called
                    // on the captcha layout with the activity context.
                    btnGetCode.setClickable(false);
                    btnGetCode.start(mContextAc);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only API error code 710010 gets extra handling: a dialog asks whether to log
                    // in directly, OK finishes this screen, and Cancel does nothing. Other errors
                    // get only the base subscriber's handling.
                    if (((ApiException) e).getCode().equals("710010")) {
                        showAlert(mContextAc, "", "该手机号码已经注册，\n是否直接登录?", "好的", true, new MyAlertDialog.DialogCallBack() {
                            @Override
                            public void clickOk() {
                                finish();
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    }
                }
            });
        }
    }

    @OnClick(R.id.uill_protocol)
    public void handleProtocol() {
        WebViewActivity.entrance(this, "注册协议", "http://service.example:6978/base/html/userAgreement.html");
    }

    @OnClick(R.id.btnRegister)
    public void onBtnRegisterClicked() {
        // The checks run in order and stop at the first failure with a toast: empty account,
        // account not 11 characters, empty code, empty password, password outside 6–16 characters,
        // space in the password, space in the account.
        if (TextUtils.isEmpty(mInputAccount.getText())) {
            showToast("请输入手机号码");
            return;
        }
        if (mInputAccount.getText().length() != 11) {
            showToast("手机号码必须为11位");
            return;
        }


        if (TextUtils.isEmpty(mInputCode.getText())) {
            showToast("请输入验证码!");
            return;
        }


        if (TextUtils.isEmpty(mInputPwd.getText())) {
            showToast("请输入密码");
            return;
        }

        // The 16-character upper bound here is checked separately from the length filter set on
        // the password field in initView.
        if (TextUtils.isEmpty(mInputPwd.getText()) || mInputPwd.getText().length() < 6 || mInputPwd.getText().length() > 16) {
            showToast("密码位数必须6-16位");
            return;
        }

        if (mInputPwd.getText().toString().indexOf(" ") >= 0) {
            showToast("密码不支持空格");
            return;
        }

        if (mInputPwd.getText().toString().indexOf(" ") >= 0) {
            showToast("密码不支持空格");
            return;
        }

        if (mInputAccount.getText().indexOf(" ") >= 0) {
            showToast("用户名不能有空格！");
            return;
        }


        if (StringUtil.isValid(mInputAccount.getText())) {
            String codewithoutespace = mInputAccount.getText();
        }
        // The password is sent as the upper-cased MD5 from EncryptUtil, not as typed; the code and
        // registrationID are passed as received, with an empty string in the fourth position.
        retrofitRequestUser.register(mInputAccount.getText(), EncryptUtil.md5(mInputPwd.getText()).toUpperCase(),
                mInputCode.getText(), "", registrationID, new MySubscriber<LoginInfo>() {
                    @Override
                    protected void onResp(LoginInfo loginInfo) {
                        super.onResp(loginInfo);
                        showToastLong("注册成功");
                        // On success the account is saved under "LoginUser", LoginUtil stores the
                        // returned login info, and ActivityUtil.finishAllActivities runs last.
                        sp.put("LoginUser", mInputAccount.getText());
                        LoginUtil.saveLoginInfo(mContextAc, loginInfo);
                        ActivityUtil.finishAllActivities();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean runInterval() {
        return true;
    }
}
