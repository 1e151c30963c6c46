/*
 * Binds the five SwitchButton fields of DeviceAbnormalSettingActivity from a root view and clears
 * them on unbind. No click listeners are attached here, because the activity registers its own
 * change listeners in initView.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.SwitchButton;

public class DeviceAbnormalSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeviceAbnormalSettingActivity target;

    @UiThread
    public DeviceAbnormalSettingActivity_ViewBinding(DeviceAbnormalSettingActivity target) {
        // Without an explicit root, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceAbnormalSettingActivity_ViewBinding(DeviceAbnormalSettingActivity target,
                                                     View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or is not a SwitchButton, so the layout must
        // contain all five.
        target.switchButtonTemp = Utils.findRequiredViewAsType(source, R.id.switchButtonTemp, "field 'switchButtonTemp'", SwitchButton.class);
        target.switchButtonHum = Utils.findRequiredViewAsType(source, R.id.switchButtonHum, "field 'switchButtonHum'", SwitchButton.class);
        target.switchButtonElectric = Utils.findRequiredViewAsType(source, R.id.switchButtonElectric, "field 'switchButtonElectric'", SwitchButton.class);
        target.switchButtonService = Utils.findRequiredViewAsType(source, R.id.switchButtonService, "field 'switchButtonService'", SwitchButton.class);
        target.switchButtonLoc = Utils.findRequiredViewAsType(source, R.id.switchButtonLoc, "field 'switchButtonLoc'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        DeviceAbnormalSettingActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButtonTemp = null;
        target.switchButtonHum = null;
        target.switchButtonElectric = null;
        target.switchButtonService = null;
        target.switchButtonLoc = null;

        // The base class clears its own bindings after these fields are nulled.
        super.unbind();

    }
}
