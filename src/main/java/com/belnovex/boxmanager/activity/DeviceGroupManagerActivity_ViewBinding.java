/*
 * Connects DeviceGroupManagerActivity to its layout. The constructor finds the group list and the
 * add-group label by id and puts a debounced listener on the add-group row that calls
 * onViewClicked. unbind clears both fields, removes that listener and then unbinds the base
 * binding. The target reference is nulled on unbind, so a second call throws instead of clearing
 * twice.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceGroupManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceGroupManagerActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View layAddGroupView;

  @UiThread
  public DeviceGroupManagerActivity_ViewBinding(DeviceGroupManagerActivity target) {
    // Searches the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGroupManagerActivity_ViewBinding(final DeviceGroupManagerActivity target, View source
  ) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tvAddGroup, "field 'tvAddGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layAddGroup, "method 'onViewClicked'");
    layAddGroupView = view;
    // The debounced listener turns a quick double tap into a single call, so only one add-group
    // dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceGroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddGroup = null;

    // Removing the listener stops later clicks from reaching the unbound activity.
    layAddGroupView.setOnClickListener(null);
    layAddGroupView = null;

    super.unbind();
  }
}
