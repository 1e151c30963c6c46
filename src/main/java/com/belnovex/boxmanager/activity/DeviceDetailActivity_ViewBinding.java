/*
 * Binds DeviceDetailActivity's detail view from the layout id detailView on construction and nulls
 * it on unbind, after which the base binding unbinds its own views.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.MainView.views.DeviceDetailView;
import com.belnovex.boxmanager.R;

public class DeviceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceDetailActivity target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if detailView is missing from the layout or is not a DeviceDetailView.
    target.deviceDetailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'deviceDetailView'", DeviceDetailView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceDetailView = null;

    super.unbind();
  }
}
