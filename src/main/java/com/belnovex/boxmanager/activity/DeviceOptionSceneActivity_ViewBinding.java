/*
 * Binds DeviceOptionSceneActivity's recyclerView from the window's decor view after the base
 * bindings, and clears it on unbind, which throws if already run once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.SlideRecyclerView;

public class DeviceOptionSceneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceOptionSceneActivity target;

  @UiThread
  public DeviceOptionSceneActivity_ViewBinding(DeviceOptionSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOptionSceneActivity_ViewBinding(DeviceOptionSceneActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time with IllegalStateException if the layout lacks the recyclerView id or
    // that view is not a SlideRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceOptionSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
