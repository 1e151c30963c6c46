/*
 * Binds FindPwdActivity's views and click handling. The constructor looks up each required view by
 * id and assigns it to the activity's field. It routes clicks on the code button, password input
 * and confirm button to onViewClicked. unbind reverses all of this and may run only once per
 * binding.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.CaptchaLayout;
import com.belnovex.boxmanager.views.MInput;
import com.belnovex.boxmanager.views.ProgressButton;

public class FindPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPwdActivity target;

  private View btnGetCodeView;

  private View mInputPwdView;

  private View btnOKView;

  /**
   * Binds against the activity's decor view, so every id is searched across the whole window.
   */
  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id or the view has another type,
    // instead of leaving a null field.
    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.mInputAccount, "field 'mInputAccount'", MInput.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.mInputCode, "field 'mInputCode'", MInput.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", CaptchaLayout.class);
    btnGetCodeView = view;
    // The debouncing listener drops clicks repeated in quick succession, so a double tap does not
    // fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInputPwd, "field 'mInputPwd' and method 'onViewClicked'");
    target.mInputPwd = Utils.castView(view, R.id.mInputPwd, "field 'mInputPwd'", MInput.class);
    mInputPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'onViewClicked'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", ProgressButton.class);
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputAccount = null;
    target.mInputCode = null;
    target.btnGetCode = null;
    target.mInputPwd = null;
    target.btnOK = null;

    // Listeners are detached before the view references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    mInputPwdView.setOnClickListener(null);
    mInputPwdView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
