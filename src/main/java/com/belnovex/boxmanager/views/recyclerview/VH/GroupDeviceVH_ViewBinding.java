/*
 * Looks up the four views of a GroupDeviceVH row by id in the source view and stores them in the
 * holder's fields, so its code can use them after construction. Each lookup fails at once if its
 * view is missing or, for the typed ones, of another class. unbind() clears the same fields.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class GroupDeviceVH_ViewBinding implements Unbinder {
  private GroupDeviceVH target;

  @UiThread
  public GroupDeviceVH_ViewBinding(GroupDeviceVH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // vDivider is only needed as a plain View, so it is found without a type check.
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDeviceVH target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
    target.vDivider = null;
    target.recyclerView = null;
  }
}
