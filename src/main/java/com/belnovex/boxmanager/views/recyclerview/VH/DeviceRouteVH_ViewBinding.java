/*
 * Connects DeviceRouteVH's five view fields to the views in its route item layout and clears them
 * in unbind, which fails if called a second time.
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

public class DeviceRouteVH_ViewBinding implements Unbinder {
  private DeviceRouteVH target;

  @UiThread
  public DeviceRouteVH_ViewBinding(DeviceRouteVH target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    // This lookup has no type check because the field is a plain View. Every other lookup here
    // also checks the view's class.
    target.vConnectLine = Utils.findRequiredView(source, R.id.vConnectLine, "field 'vConnectLine'");
    target.ivdot = Utils.findRequiredViewAsType(source, R.id.ivdot, "field 'ivdot'", ImageView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRouteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of working on a released
    // holder.
    this.target = null;

    target.tvDay = null;
    target.tvHour = null;
    target.vConnectLine = null;
    target.ivdot = null;
    target.tvAddr = null;
  }
}
