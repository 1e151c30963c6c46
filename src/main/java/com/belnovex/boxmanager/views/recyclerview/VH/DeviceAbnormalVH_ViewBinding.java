/*
 * Connects DeviceAbnormalVH's six view fields to the views in its item layout, and clears them
 * again in unbind. The constructor must run before the holder binds data, and unbind may be called
 * only once.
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

public class DeviceAbnormalVH_ViewBinding implements Unbinder {
  private DeviceAbnormalVH target;

  @UiThread
  public DeviceAbnormalVH_ViewBinding(DeviceAbnormalVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so a
    // layout mismatch fails when the holder is created rather than at bind.
    target.ivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.ivDeviceLogo, "field 'ivDeviceLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvWarnValue = Utils.findRequiredViewAsType(source, R.id.tvWarnValue, "field 'tvWarnValue'", TextView.class);
    target.ivWarnIcon = Utils.findRequiredViewAsType(source, R.id.ivWarnIcon, "field 'ivWarnIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAbnormalVH target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceLogo = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvWarnValue = null;
    target.ivWarnIcon = null;
  }
}
