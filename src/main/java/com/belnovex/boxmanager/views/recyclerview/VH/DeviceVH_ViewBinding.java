/*
 * Connects a DeviceVH to its card layout: the constructor looks up all eleven views by id in the
 * source view and stores them in the holder's fields, and unbind clears them so the holder stops
 * referring to the views.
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

public class DeviceVH_ViewBinding implements Unbinder {
  private DeviceVH target;

  @UiThread
  public DeviceVH_ViewBinding(DeviceVH target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup throw, with the quoted text naming
    // the field; DeviceVH's onBindData uses all of these fields.
    target.ivDeviceLogo = Utils.findRequiredViewAsType(source, R.id.ivDeviceLogo, "field 'ivDeviceLogo'", ImageView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tvDeviceStatus, "field 'tvDeviceStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tvDeviceCode, "field 'tvDeviceCode'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tvElectric, "field 'tvElectric'", TextView.class);
    target.ivRoof = Utils.findRequiredViewAsType(source, R.id.ivRoof, "field 'ivRoof'", ImageView.class);
    target.ivTemp = Utils.findRequiredViewAsType(source, R.id.ivTemp, "field 'ivTemp'", ImageView.class);
    target.ivHum = Utils.findRequiredViewAsType(source, R.id.ivHum, "field 'ivHum'", ImageView.class);
    target.ivEletric = Utils.findRequiredViewAsType(source, R.id.ivEletric, "field 'ivEletric'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceVH target = this.target;
    // A null target means unbind already ran, so a second call throws; target is cleared before
    // the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data to it again would fail.
    target.ivDeviceLogo = null;
    target.tvDeviceStatus = null;
    target.tvTitle = null;
    target.tvDeviceCode = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.tvElectric = null;
    target.ivRoof = null;
    target.ivTemp = null;
    target.ivHum = null;
    target.ivEletric = null;
  }
}
