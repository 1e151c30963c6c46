/*
 * Connects a DeviceSearchVH to its row layout: the constructor finds each required view by id in
 * the source view and stores it in the holder's field, and unbind releases them.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceSearchVH_ViewBinding implements Unbinder {
  private DeviceSearchVH target;

  @UiThread
  public DeviceSearchVH_ViewBinding(DeviceSearchVH target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or is of another type; the quoted text names the
    // field in that error.
    target.ivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.ivDeviceLogo, "field 'ivDeviceLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSearchVH target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceLogo = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAddr = null;
  }
}
