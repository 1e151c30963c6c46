/*
 * Connects DeviceScenePicVH's six view fields to its card layout and clears them in unbind. The
 * holder sets its own click listeners on each bind, so this binding registers none.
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

public class DeviceScenePicVH_ViewBinding implements Unbinder {
  private DeviceScenePicVH target;

  @UiThread
  public DeviceScenePicVH_ViewBinding(DeviceScenePicVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // fails when the holder is created.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    target.tvHum = Utils.findRequiredViewAsType(source, R.id.tvHum, "field 'tvHum'", TextView.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceScenePicVH target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvTemp = null;
    target.tvHum = null;
    target.btnOperate = null;
    target.btnDelete = null;
  }
}
