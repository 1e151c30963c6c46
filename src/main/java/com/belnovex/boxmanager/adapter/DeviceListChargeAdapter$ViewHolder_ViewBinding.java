/*
 * Connects the five view fields of a device-charge row holder to views found by id in the row
 * layout. The constructor fills each field through ButterKnife's required lookup, which throws if
 * an id is missing or the view has a different type. unbind nulls every field and drops the
 * target, so it can run only once per binding.
 */
package com.belnovex.boxmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceListChargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListChargeAdapter.ViewHolder target;

  /**
   * The field description strings are used only in the error message when a lookup fails.
   */
  @UiThread
  public DeviceListChargeAdapter$ViewHolder_ViewBinding(DeviceListChargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.uiivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.uiiv_device_logo, "field 'uiivDeviceLogo'", ImageView.class);
    target.uitvTitle = Utils.findRequiredViewAsType(source, R.id.uitv_title, "field 'uitvTitle'", TextView.class);
    target.uitvSN = Utils.findRequiredViewAsType(source, R.id.uitv_sn, "field 'uitvSN'", TextView.class);
    target.uitvStatus = Utils.findRequiredViewAsType(source, R.id.uitv_status, "field 'uitvStatus'", TextView.class);
    target.uiivChoice = Utils.findRequiredViewAsType(source, R.id.uiiv_choice, "field 'uiivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListChargeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails, which enforces one unbind per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiivDeviceLogo = null;
    target.uitvTitle = null;
    target.uitvSN = null;
    target.uitvStatus = null;
    target.uiivChoice = null;
  }
}
