/*
 * Binds BaseActivity's title-bar views by id from a source view, by default the window's decor
 * view, and clears them in unbind. Every lookup is optional, so a layout without one of these ids
 * leaves that field null instead of failing.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layBack = Utils.findOptionalViewAsType(source, R.id.layBack, "field 'layBack'", RelativeLayout.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivMenu = Utils.findOptionalViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.btnRight = Utils.findOptionalViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.uiivRight = Utils.findOptionalViewAsType(source, R.id.uiivRight, "field 'uiivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) {
      // unbind works once; target is nulled below, so a second call throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views.
    target.tvTitle = null;
    target.layBack = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.btnRight = null;
    target.uiivRight = null;
  }
}
