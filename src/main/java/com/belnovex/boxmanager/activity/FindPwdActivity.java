/*
 * Runs a password-reset screen. The user types an 11-digit phone number, requests a verification
 * code for it, then enters that code and a new password. initView configures the three inputs and
 * attaches change listeners. These enable the code button for an 11-character number and re-run
 * checkAllInput, so the confirm button is enabled only while every field has a plausible length.
 * onViewClicked is reached through the binding class and sends either the code request or the
 * reset request through RetrofitRequestUser and the shared network transform. It closes the screen
 * after a successful reset.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.util.EdittextUtil;
import com.belnovex.boxmanager.util.EncryptUtil;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

import rx.Subscriber;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.mInputAccount)
    MInput mInputAccount;
    @BindView(R.id.mInputCode)
    MInput mInputCode;
    @BindView(R.id.btnGetCode)
    CaptchaLayout btnGetCode;
    @BindView(R.id.mInputPwd)
    MInput mInputPwd;
    @BindView(R.id.btnOK)
    ProgressButton btnOK;
    /**
     * Created once in initView from this activity and reused for both the code request and the
     * reset request.
     */
    private RetrofitRequestUser retrofitRequestUser;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initView() {
        changeStatusBarWhite();
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The account gets a phone keyboard and the code a numeric one. The password field is
        // switched to masked mode with a show/hide toggle, and supportCN_WhenPassword is passed
        // false.
        mInputAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        mInputCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInputPwd.password();
        mInputPwd.setPasswordDisplayOrNot();
        mInputPwd.supportCN_WhenPassword(false);
        retrofitRequestUser = new RetrofitRequestUser(this);
        // Starts disabled; only checkAllInput turns it on, once every field qualifies.
        btnOK.setEnabled(false);
        // setFilters replaces any filters already on these edit texts, capping typed input at the
        // configured maximum lengths.
        mInputPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_PASSWORD_LENGTH)});
        mInputCode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.MAX_VERIFYCODE_LENGTH)});
        EdittextUtil.setEditChangeListener(mInputAccount.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                // Only the exact length is tested, not whether the characters are digits. Ten
                // characters keep the code button disabled, 11 enable it, and deleting one
                // disables it again.
                if (text != null && text.length() == 11) {
                    btnGetCode.setEnabled(true);
                } else {
                    btnGetCode.setEnabled(false);
                }
                // The phone length is also part of the confirm-button rule, so every account edit
                // re-evaluates it.
                checkAllInput();
            }
        });
        EdittextUtil.setEditChangeListener(mInputCode.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                checkAllInput();
            }
        });
        EdittextUtil.setEditChangeListener(mInputPwd.getEditText(), new EdittextUtil.ChangedLisenter() {
            @Override
            public void changed(String text) {
                checkAllInput();
            }
        });
    }

    /**
     * Enables confirm only when the code is exactly 6 characters, the phone exactly 11 and the
     * password at least 6. For example, code 123456 with an 11-digit number and password abc123
     * passes, while a 5-character password leaves it disabled. The 16-character upper bound is
     * enforced only by the click handler.
     */
    private void checkAllInput() {
        if (mInputCode.getText().length() == 6
                && mInputAccount.getEditText().length() == 11
                && mInputPwd.getEditText().length() >= 6) {
            btnOK.setEnabled(true);
        } else {
            btnOK.setEnabled(false);
        }
    }

    @Override
    protected boolean runInterval() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @OnClick({R.id.btnGetCode, R.id.mInputPwd, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                String phone = mInputAccount.getText();
                // Rejects an empty or non-11-character number with a toast before any request is
                // sent.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                retrofitRequestUser.getFindPasswordCode(phone)
                        .compose(TransformUtils.<BaseBean>handleNetwork(this))
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onStart() {
                                // onStart runs before the request is issued, so the button cannot
                                // be pressed again while the request is in flight. onError makes
                                // it clickable again so the user can retry.
                                btnGetCode.setClickable(false);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                btnGetCode.setClickable(true);
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // The captcha layout is started with this activity only after a
                                // successful response; this subscriber does not restore
                                // clickability itself.
                                btnGetCode.start(FindPwdActivity.this);
                            }
                        });
                break;
            // Clicks on the password input are bound but produce no action.
            case R.id.mInputPwd:
                break;
            case R.id.btnOK:
                String account = mInputAccount.getText();
                if (TextUtils.isEmpty(account) || account.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mInputCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mInputPwd.getText())) {
                    showToast("请输入密码");
                    return;
                }
                // Length must be 6 to 16 inclusive: 5 or 17 characters are rejected, while 6 and
                // 16 are accepted.
                if (TextUtils.isEmpty(mInputPwd.getText()) || mInputPwd.getText().length() < 6
                        || mInputPwd.getText().length() > 16) {
                    showToast("密码位数必须6-16位");
                    return;
                }
                // A space anywhere in the password, leading or trailing included, rejects it.
                if (mInputPwd.getText().toString().indexOf(" ") >= 0) {
                    showToast("密码不支持空格");
                    return;
                }
                // The password is sent as its MD5 digest in upper case rather than as typed,
                // alongside the phone number and the code exactly as entered.
                retrofitRequestUser.getFindPassword(account, EncryptUtil.md5(mInputPwd.getText()).toUpperCase(), mInputCode.getText())
                        .compose(TransformUtils.<BaseBean>handleNetwork(this))
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            // On error the screen stays open with every field as it was.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseBean objectBaseBean) {
                                // The activity closes only after a successful reset, returning to
                                // whatever started it.
                                showToast("找回密码成功");
                                finish();
                            }
                        });
                break;
        }
    }
}
