/*
 * Connects a BindWechatIdStep1Activity to its layout. The constructor fills five view fields by
 * resource id. It routes debounced clicks on btnGetCode, btnBind and layBack to
 * onBtnGetCodeClicked, onBtnOKClicked and onBtnCancelClicked. unbind clears those fields, detaches
 * the three listeners and then calls the base binding's unbind, and it may run only once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class BindWechatIdStep1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private BindWechatIdStep1Activity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. layBack has no activity
   * field, so viewLayBack is its only reference.
   */
  private View viewBtnGetCode;
  private View viewBtnBind;
  private View viewLayBack;

  @UiThread
  public BindWechatIdStep1Activity_ViewBinding(BindWechatIdStep1Activity target) {
    // Binds against the whole decor view, so the ids may come from anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatIdStep1Activity_ViewBinding(final BindWechatIdStep1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.mInputAccount, "field 'mInputAccount'", MInput.class);
    target.uitvTitle = Utils.findRequiredViewAsType(source, R.id.uitv_title, "field 'uitvTitle'", TextView.class);
    // The description names both the field and the handler, and it appears in the exception thrown
    // if the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onBtnGetCodeClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", CaptchaLayout.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetCodeClicked();
      }
    });
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.mInputCode, "field 'mInputCode'", MInput.class);
    // btnBind is wired to onBtnOKClicked, but the activity keeps it disabled until both inputs are
    // complete, and a disabled view does not deliver clicks.
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onBtnOKClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", ProgressButton.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOKClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onBtnCancelClicked'");
    viewLayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatIdStep1Activity target = this.target;
    // A nulled target marks the bindings as released, so any further unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputAccount = null;
    target.uitvTitle = null;
    target.btnGetCode = null;
    target.mInputCode = null;
    target.btnBind = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
    viewLayBack.setOnClickListener(null);
    viewLayBack = null;

    // Base bindings are released last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
