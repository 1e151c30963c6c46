/*
 * Looks up tvName in the source view and stores it in a DeviceGroupVH's field; unbind sets that
 * field back to null and drops the holder, and may run only once.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

/**
 * Binds the name view of DeviceGroupVH.
 */
public class DeviceGroupVH_ViewBinding implements Unbinder {
  private DeviceGroupVH target;

  @UiThread
  public DeviceGroupVH_ViewBinding(DeviceGroupVH target, View source) {
    this.target = target;

    // Fails if no TextView with this id exists in the row view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGroupVH target = this.target;
    // target is cleared before the field, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
