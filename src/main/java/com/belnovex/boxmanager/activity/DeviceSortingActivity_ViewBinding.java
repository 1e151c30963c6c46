/*
 * Binds DeviceSortingActivity's RecyclerView field to the uirc_recycler view after the superclass
 * binds its own views, and unbind clears it before the superclass does.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceSortingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceSortingActivity target;

  @UiThread
  public DeviceSortingActivity_ViewBinding(DeviceSortingActivity target) {
    // Without an explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSortingActivity_ViewBinding(DeviceSortingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uircRecycler = Utils.findRequiredViewAsType(source, R.id.uirc_recycler, "field 'uircRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceSortingActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uircRecycler = null;

    super.unbind();
  }
}
