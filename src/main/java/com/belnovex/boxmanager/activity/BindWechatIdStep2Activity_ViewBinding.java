/*
 * Connects a BindWechatIdStep2Activity to its layout. The constructor fills mInputPwd, layBack and
 * btnLogin by resource id. It routes debounced clicks on layBack, btnLogin and uill_protocol to
 * handleBack, onBtnRegisterClicked and handleProtocol. unbind clears those fields and listeners
 * before the base binding's unbind, and it throws if called twice.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class BindWechatIdStep2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private BindWechatIdStep2Activity target;

  /**
   * These views carry listeners and are kept for unbind. The protocol view has no activity field,
   * so viewProtocol is its only reference.
   */
  private View viewLayBack;
  private View viewBtnLogin;
  private View viewProtocol;

  @UiThread
  public BindWechatIdStep2Activity_ViewBinding(BindWechatIdStep2Activity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatIdStep2Activity_ViewBinding(final BindWechatIdStep2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.mInputPwd, "field 'mInputPwd'", MInput.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'handleBack'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", RelativeLayout.class);
    viewLayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onBtnRegisterClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", ProgressButton.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its reset runs on the
    // main thread, which limits duplicate register requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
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
    BindWechatIdStep2Activity target = this.target;
    // Fails fast on a second unbind before touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPwd = null;
    target.layBack = null;
    target.btnLogin = null;

    viewLayBack.setOnClickListener(null);
    viewLayBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;

    // The base binding is released only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
