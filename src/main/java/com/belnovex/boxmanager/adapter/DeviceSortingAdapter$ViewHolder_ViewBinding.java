/*
 * Fills the view fields of a DeviceSortingAdapter row holder from its inflated layout, and clears
 * them again on unbind.
 */
package com.belnovex.boxmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceSortingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceSortingAdapter.ViewHolder target;

  @UiThread
  public DeviceSortingAdapter$ViewHolder_ViewBinding(DeviceSortingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // with the field named in the message.
    target.uiivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.uiiv_device_logo, "field 'uiivDeviceLogo'", ImageView.class);
    target.uitvTitle = Utils.findRequiredViewAsType(source, R.id.uitv_title, "field 'uitvTitle'", TextView.class);
    target.uitvStatus = Utils.findRequiredViewAsType(source, R.id.uitv_status, "field 'uitvStatus'", TextView.class);
    target.uitvTemp = Utils.findRequiredViewAsType(source, R.id.uitv_temp, "field 'uitvTemp'", TextView.class);
    target.uitvHumi = Utils.findRequiredViewAsType(source, R.id.uitv_humi, "field 'uitvHumi'", TextView.class);
    target.uitvElectric = Utils.findRequiredViewAsType(source, R.id.uitv_electric, "field 'uitvElectric'", TextView.class);
    target.uirlDefault = Utils.findRequiredViewAsType(source, R.id.uirl_default, "field 'uirlDefault'", RelativeLayout.class);
    target.uiivTop = Utils.findRequiredViewAsType(source, R.id.uiiv_top, "field 'uiivTop'", ImageView.class);
    target.uiivDrag = Utils.findRequiredViewAsType(source, R.id.uiiv_drag, "field 'uiivDrag'", ImageView.class);
  }

  /**
   * Runs only once per binding; a later call throws because the target reference is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceSortingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object holds no view
    // after unbind.
    this.target = null;

    // Nulls every bound view so the holder no longer keeps the row's views alive.
    target.uiivDeviceLogo = null;
    target.uitvTitle = null;
    target.uitvStatus = null;
    target.uitvTemp = null;
    target.uitvHumi = null;
    target.uitvElectric = null;
    target.uirlDefault = null;
    target.uiivTop = null;
    target.uiivDrag = null;
  }
}
