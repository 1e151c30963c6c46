/*
 * Binds ChoiceElectricTypeActivity's list view to its field on top of the base bindings and nulls
 * it on unbind. Without a source view, the window's decor view is searched, and a missing list
 * view makes binding fail.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class ChoiceElectricTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceElectricTypeActivity target;

  @UiThread
  public ChoiceElectricTypeActivity_ViewBinding(ChoiceElectricTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceElectricTypeActivity_ViewBinding(ChoiceElectricTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ChoiceElectricTypeActivity target = this.target;
    // The first call nulls target, so unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uilvListview = null;

    super.unbind();
  }
}
