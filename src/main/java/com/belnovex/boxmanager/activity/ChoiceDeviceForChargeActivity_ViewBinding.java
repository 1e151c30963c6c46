/*
 * Binds the four views of ChoiceDeviceForChargeActivity to its fields after the base class binds
 * its own, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a missing id or a view of another class makes binding
 * fail at once rather than leaving a null field.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class ChoiceDeviceForChargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceDeviceForChargeActivity target;

  @UiThread
  public ChoiceDeviceForChargeActivity_ViewBinding(ChoiceDeviceForChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDeviceForChargeActivity_ViewBinding(ChoiceDeviceForChargeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
    target.uirl_bottom = Utils.findRequiredViewAsType(source, R.id.uirl_bottom, "field 'uirl_bottom'", RelativeLayout.class);
    target.uibuCharge = Utils.findRequiredViewAsType(source, R.id.uibu_charge, "field 'uibuCharge'", Button.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceDeviceForChargeActivity target = this.target;
    // The first unbind nulls target, so a second call throws; each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uilvListview = null;
    target.uirl_bottom = null;
    target.uibuCharge = null;
    target.layEmpty = null;

    // This class clears its own fields first, and the base class then releases its bindings.
    super.unbind();
  }
}
