/*
 * Screen titled 绑定手机号 using the activity_bind_mobile layout, with inputs for account name, phone,
 * code, password and email plus a captcha control; the back area finishes the activity through
 * initTitle.
 */
package com.belnovex.boxmanager.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;

public class BindMobileActivity extends BaseActivity {
	@BindView(R.id.mInputAccountName)
	MInput mInputAccountName;
	@BindView(R.id.mInputPhone)
	MInput mInputPhone;
	@BindView(R.id.mInputCode)
	MInput mInputCode;
	@BindView(R.id.mInputPwd)
	MInput mInputPwd;
	@BindView(R.id.mInputEmail)
	MInput mInputEmail;
	@BindView(R.id.btnGetCode)
	CaptchaLayout btnGetCode;

	@Override
	public void initView() {
		initTitle("绑定手机号");
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_bind_mobile;
	}


	@OnClick(R.id.btnGetCode)
	public void onBtnGetCodeClicked() {
	}

	@OnClick(R.id.btnOK)
	public void onBtnOKClicked() {
	}
}
