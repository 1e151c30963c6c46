/*
 * Binds the six views of a MySceneAdapter row holder, including both alternative row blocks, and
 * clears them on unbind.
 */
package com.belnovex.boxmanager.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public final class MySceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySceneAdapter.ViewHolder target;

  @UiThread
  public MySceneAdapter$ViewHolder_ViewBinding(MySceneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, naming the field.
    target.uitvCustomTitle = Utils.findRequiredViewAsType(source, R.id.uitv_custom_title, "field 'uitvCustomTitle'", TextView.class);
    target.uitvCustomTemp = Utils.findRequiredViewAsType(source, R.id.uitv_custom_temp, "field 'uitvCustomTemp'", TextView.class);
    target.uitvCustomHumi = Utils.findRequiredViewAsType(source, R.id.uitv_custom_humi, "field 'uitvCustomHumi'", TextView.class);
    target.uitvOpratior = Utils.findRequiredViewAsType(source, R.id.uitv_opratior, "field 'uitvOpratior'", TextView.class);
    // Both row containers are bound because getView switches between the scene row and the
    // add-scene row by visibility.
    target.uirlCustomer = Utils.findRequiredViewAsType(source, R.id.uirl_customer, "field 'uirlCustomer'", RelativeLayout.class);
    target.uirlAddScene = Utils.findRequiredViewAsType(source, R.id.uirl_add_scene, "field 'uirlAddScene'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySceneAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds. The target is nulled before the fields, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive.
    target.uitvCustomTitle = null;
    target.uitvCustomTemp = null;
    target.uitvCustomHumi = null;
    target.uitvOpratior = null;
    target.uirlCustomer = null;
    target.uirlAddScene = null;
  }
}
