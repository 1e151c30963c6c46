/*
 * Binds DeviceMapActivity's map, address label and centre-flag image from the given root view,
 * using the window's decor view when no root is given, and clears those fields again on unbind.
 * Each lookup is required, so a layout without one of the ids fails at bind time.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.belnovex.boxmanager.R;

public class DeviceMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeviceMapActivity target;

    @UiThread
    public DeviceMapActivity_ViewBinding(DeviceMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceMapActivity_ViewBinding(DeviceMapActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.uitv_map_address = Utils.findRequiredViewAsType(source, R.id.uitv_map_address, "field 'uitv_map_address'", TextView.class);
        target.uiiv_centerFlag = Utils.findRequiredViewAsType(source, R.id.uiiv_centerFlag, "field 'uiiv_centerFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail on the check above.
        this.target = null;

        target.mapView = null;
        target.uitv_map_address = null;
        target.uiiv_centerFlag = null;

        super.unbind();
    }
}
