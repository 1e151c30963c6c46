/*
 * Binds ErrorTipDialog's iv and tvError fields to views found by id in source, throwing if either
 * is missing or has the wrong type. unbind clears both fields once and throws if called again.
 */
package com.belnovex.boxmanager.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class ErrorTipDialog_ViewBinding implements Unbinder {
  private ErrorTipDialog target;

  @UiThread
  public ErrorTipDialog_ViewBinding(ErrorTipDialog target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvError = null;
  }
}
