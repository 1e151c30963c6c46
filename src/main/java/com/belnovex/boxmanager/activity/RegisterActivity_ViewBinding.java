/*
 * Butter Knife view binding for RegisterActivity. The constructor looks up each bound view in the
 * source view, assigns the activity's fields, and attaches debouncing click listeners that call
 * the activity's handlers. The click-target views are also kept here, so unbind can detach their
 * listeners and clear the activity's fields; unbind may run only once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View viewBtnGetCode;

  private View viewBtnRegister;

  private View viewLayBack;

  private View viewProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit source, the window's decor view is searched, so this form needs the
    // activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // super binds the views declared for BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.mInputCode, "field 'mInputCode'", MInput.class);
    // findRequiredView throws when the id is missing; this description, naming the field and
    // method, goes into that message.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onBtnGetCodeClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", CaptchaLayout.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener drops repeated taps that land before its posted re-enable runs, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetCodeClicked();
      }
    });
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.mInputPwd, "field 'mInputPwd'", MInput.class);
    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.mInputAccount, "field 'mInputAccount'", MInput.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onBtnRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", ProgressButton.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'handleBack'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", RelativeLayout.class);
    viewLayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBack();
      }
    });
    // The protocol view has no field in the activity, only a click handler, so it is held only in
    // viewProtocol for unbind.
    view = Utils.findRequiredView(source, R.id.uill_protocol, "method 'handleProtocol'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCode = null;
    target.btnGetCode = null;
    target.mInputPwd = null;
    target.mInputAccount = null;
    target.btnRegister = null;
    target.layBack = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewLayBack.setOnClickListener(null);
    viewLayBack = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;

    super.unbind();
  }
}
