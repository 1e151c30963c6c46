/*
 * First step of binding the account given by the unionId extra to a phone number. Typing an
 * 11-character phone triggers getUserVerification; a success, or an error with code 710010, sets
 * phoneIsRegisted and enables btnGetCode. onBtnGetCodeClicked then requests either a
 * retrieve-password code or a register code, depending on that flag. On bind, a registered phone
 * is bound directly and all activities are finished. An unregistered phone is checked with
 * checkBindWx and handed to BindWechatIdStep2Activity, whose result closes this screen.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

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
import com.belnovex.boxmanager.util.LoginUtil;
import com.belnovex.boxmanager.util.SharedPreferencesUtil;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class BindWechatIdStep1Activity extends BaseActivity {

    @BindView(R.id.mInputAccount)
    MInput mInputAccount;
    @BindView(R.id.uitv_title)
    TextView uitvTitle;
    @BindView(R.id.btnGetCode)
    CaptchaLayout btnGetCode;
    @BindView(R.id.mInputCode)
    MInput mInputCode;
    @BindView(R.id.btnBind)
    ProgressButton btnBind;

    SharedPreferencesUtil sp;

    /**
     * Both values come from the launching Intent built by entrance and are forwarded unchanged to
     * the bind call or to step 2. They stay null if the extras are absent.
     */
    String unionid = null;
    String registrationID = null;

    RetrofitRequestUser retrofitRequestUser;

    /**
     * Only the getUserVerification callbacks set this flag, and it stays false until a lookup
     * answers. An error with any code other than 710010 leaves the previous value in place.
     */
    boolean phoneIsRegisted = false; //标记电话号码是否有注册

    @Override
    public void initView() {
        changeStatusBarWhite();

        sp = new SharedPreferencesUtil(this);
        retrofitRequestUser = new RetrofitRequestUser(this);

        unionid = getIntent().getStringExtra("unionId");
        registrationID = getIntent().getStringExtra("registrationID");

        // Caps the code field at Constants.MAX_VERIFYCODE_LENGTH characters, while checkAllInput
        // separately requires exactly 6.
        mInputCode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_VERIFYCODE_LENGTH)});
        btnBind.setEnabled(false);

        EdittextUtil.setEditChangeListener(mInputAccount.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                // Only a full 11-character number is looked up. Each change that reaches 11
                // characters sends a new request, so deleting and retyping the last digit sends
                // two.
                if (text.length() == 11) {
                    retrofitRequestUser.getUserVerification(text, new MySubscriber() {
                                @Override
                                protected void onResp(Object o) {
                                    super.onResp(o);
                                    phoneIsRegisted = false;
                                    btnGetCode.setEnabled(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // The error is cast to ApiException. Only code 710010 is
                                    // treated as registered; any other error leaves btnGetCode and
                                    // the flag unchanged.
                                    String code = ((ApiException) e).getCode();
                                    if (code.equals("710010")) {
                                        phoneIsRegisted = true;
                                        btnGetCode.setEnabled(true);
                                    }
                                }
                            }
                    );
                }
                // Runs on every change, whatever the length, so shortening the phone disables
                // btnBind again.
                checkAllInput();
            }
        });
        EdittextUtil.setEditChangeListener(mInputCode.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                checkAllInput();
            }
        });

    }


    @OnClick(R.id.btnGetCode)
    public void onBtnGetCodeClicked() {
        // btnGetCode stays enabled once a lookup answers, even if the number is later shortened,
        // so the length is checked again here.
        if (mInputAccount.getEditText().length() == 11) {
            if (phoneIsRegisted) {

                // A registered number gets a password-retrieval code and an unregistered one a
                // registration code. On success, both branches make the CaptchaLayout unclickable
                // and start its countdown.
                retrofitRequestUser.getRetrievePasswordCode(mInputAccount.getText(), new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean baseBean) {
                        super.onResp(baseBean);
                        showToast("获取验证码成功");
                        btnGetCode.setClickable(false);
                        btnGetCode.start(mContextAc);
                    }
                });

            } else {
                retrofitRequestUser.getRegisterCode(mInputAccount.getText(), new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean baseBean) {
                        super.onResp(baseBean);
                        // Only the registration branch stores the number as LoginUser at this
                        // point.
                        sp.put("LoginUser", mInputAccount.getText());
                        showToast("获取验证码成功");
                        btnGetCode.setClickable(false);
                        btnGetCode.start(mContextAc);
                    }
                });
            }
        } else {
            showToast("请检查输入的手机号码");
        }
    }


    /**
     * Both lengths must match exactly. For example, a 6-character code with a 10-character phone
     * keeps btnBind disabled.
     */
    private void checkAllInput() {
        if (mInputCode.getText().length() == 6 && mInputAccount.getEditText().length() == 11) {
            btnBind.setEnabled(true);
        } else {
            btnBind.setEnabled(false);
        }
    }

    public static void entrance(Context context, String unionId, String registrationID) {
        Intent intent = new Intent(context, BindWechatIdStep1Activity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("registrationID", registrationID);
        context.startActivity(intent);
    }

    @OnClick(R.id.layBack)
    public void onBtnCancelClicked() {
        finish();
    }

    @OnClick(R.id.btnBind)
    public void onBtnOKClicked() {
        String phone = mInputAccount.getText();
        String verifyCode = mInputCode.getText();

        // Repeats the length rules of checkAllInput, with a separate toast for each failing field.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
                // The phoneIsRegisted value from the last lookup chooses the path. A registered
                // phone is bound through requestUser, then the login is saved and ActivityUtil
                // finishes all activities.
                if (phoneIsRegisted) {
                    requestUser.bindWechatHasBeenRegisted(unionid, phone, verifyCode, registrationID, new MySubscriber<LoginInfo>() {
                        @Override
                        protected void onResp(LoginInfo loginInfo) {
                            super.onResp(loginInfo);
                            sp.put("LoginUser", phone);
                            showToastLong("绑定微信成功");
                            LoginUtil.saveLoginInfo(mContextAc, loginInfo);
                            ActivityUtil.finishAllActivities();
                        }
                    });
                } else {
                    // Unregistered numbers are verified with checkBindWx first, and step 2 starts
                    // only on success, carrying the phone, code, unionid and registrationID.
                    requestUser.checkBindWx(phone, verifyCode, new MySubscriber() {
                        @Override
                        protected void onResp(Object o) {
                            super.onResp(o);
                            BindWechatIdStep2Activity.entrance(mContextAc, phone,verifyCode, unionid,registrationID);
                        }
                    });
                }
            } else {
                showToast("请输入正确的验证码");
            }
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step 2 is started with REQUEST_REGISTER_SUCCES as the request code. This screen closes
        // only if the result code has that same value, 222.
        if (requestCode == BindWechatIdStep2Activity.REQUEST_REGISTER_SUCCES) {
            if (resultCode == BindWechatIdStep2Activity.REQUEST_REGISTER_SUCCES) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_wechat_step1;
    }

    @Override
    protected boolean runInterval() {
        return true;
    }
}
