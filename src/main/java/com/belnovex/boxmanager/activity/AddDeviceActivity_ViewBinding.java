/*
 * Assigns AddDeviceActivity's serial number input from the given root view, failing if the id is
 * absent or is not an MInput. unbind clears the field again and may run only once.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.MInput;

public class AddDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // With no explicit root, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mInputSn = Utils.findRequiredViewAsType(source, R.id.mInputSn, "field 'mInputSn'", MInput.class);
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSn = null;

    super.unbind();
  }
}
