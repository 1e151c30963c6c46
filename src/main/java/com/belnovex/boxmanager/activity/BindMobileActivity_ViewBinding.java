/*
 * Connects a BindMobileActivity to its layout with ButterKnife. The constructor looks up six views
 * by resource id and stores them in the activity's fields. It also finds the btnOK view and
 * attaches debounced click listeners that call onBtnGetCodeClicked and onBtnOKClicked. unbind
 * clears those fields, detaches both listeners, and then lets BaseActivity_ViewBinding release its
 * own bindings.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;

public class BindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindMobileActivity target;

  /**
   * These are the views that received click listeners, kept so unbind can detach them. btnOK has
   * no matching activity field, so viewBtnOK is its only reference.
   */
  private View viewBtnGetCode;
  private View viewBtnOK;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the lookup root, so every id may come from anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    // The superclass binding runs before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.mInputPhone, "field 'mInputPhone'", MInput.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.mInputCode, "field 'mInputCode'", MInput.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a CaptchaLayout, and a missing view or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onBtnGetCodeClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", CaptchaLayout.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetCodeClicked();
      }
    });
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.mInputPwd, "field 'mInputPwd'", MInput.class);
    target.mInputAccountName = Utils.findRequiredViewAsType(source, R.id.mInputAccountName, "field 'mInputAccountName'", MInput.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.mInputEmail, "field 'mInputEmail'", MInput.class);
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onBtnOKClicked'");
    viewBtnOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOKClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here instead of touching
    // views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhone = null;
    target.mInputCode = null;
    target.btnGetCode = null;
    target.mInputPwd = null;
    target.mInputAccountName = null;
    target.mInputEmail = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;

    super.unbind();
  }
}
