/*
 * Connects a DeviceGroupPicVH to its row views: the constructor looks up tvName and ivPic in the
 * source view and stores them in the holder's fields, and unbind sets them back to null. The
 * binding holds the holder as target until unbind, which may run only once.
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

/**
 * Binds the name view and the pick marker of DeviceGroupPicVH.
 */
public class DeviceGroupPicVH_ViewBinding implements Unbinder {
  private DeviceGroupPicVH target;

  @UiThread
  public DeviceGroupPicVH_ViewBinding(DeviceGroupPicVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGroupPicVH target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPic = null;
  }
}
