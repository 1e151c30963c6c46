/*
 * Looks up the logo, name and code views of a GroupManagerDeviceVH row by id and assigns them to
 * the holder's fields. Each lookup fails at once if its view is missing or has another class.
 * unbind() sets them back to null.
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

public class GroupManagerDeviceVH_ViewBinding implements Unbinder {
  private GroupManagerDeviceVH target;

  @UiThread
  public GroupManagerDeviceVH_ViewBinding(GroupManagerDeviceVH target, View source) {
    this.target = target;

    target.ivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.ivDeviceLogo, "field 'ivDeviceLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerDeviceVH target = this.target;
    // Clearing twice is rejected: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceLogo = null;
    target.tvName = null;
    target.tvCode = null;
  }
}
