/*
 * Connects a DeviceSharePersonVH to its row layout: the constructor looks up the avatar, name and
 * permission views by id and stores them in the holder, and unbind nulls them again.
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

public class DeviceSharePersonVH_ViewBinding implements Unbinder {
  private DeviceSharePersonVH target;

  @UiThread
  public DeviceSharePersonVH_ViewBinding(DeviceSharePersonVH target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if a view is absent or of another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tvPermission, "field 'tvPermission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSharePersonVH target = this.target;
    // target is cleared before the fields, so the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUserName = null;
    target.tvPermission = null;
  }
}
