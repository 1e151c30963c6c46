/*
 * Binds the activity's five view fields to their layout ids after the base binding runs, and
 * clears them again on unbind.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.belnovex.boxmanager.R;

public class DeviceLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceLocationActivity target;

  @UiThread
  public DeviceLocationActivity_ViewBinding(DeviceLocationActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLocationActivity_ViewBinding(DeviceLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.layAddressSet = Utils.findRequiredViewAsType(source, R.id.layAddressSet, "field 'layAddressSet'", RelativeLayout.class);
    target.etSafeAddress = Utils.findRequiredViewAsType(source, R.id.etSafeAddress, "field 'etSafeAddress'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
    target.uiivCenterFlag = Utils.findRequiredViewAsType(source, R.id.uiiv_centerFlag, "field 'uiivCenterFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceLocationActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.layAddressSet = null;
    target.etSafeAddress = null;
    target.editRemark = null;
    target.uiivCenterFlag = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
