/*
 * Binds the list view with id uilv_listview into ChoiceDefrostingTypeActivity.uilvListview,
 * failing at bind time if the layout lacks it. On unbind it clears the field before handing over
 * to the base unbind.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class ChoiceDefrostingTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceDefrostingTypeActivity target;

  @UiThread
  public ChoiceDefrostingTypeActivity_ViewBinding(ChoiceDefrostingTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDefrostingTypeActivity_ViewBinding(ChoiceDefrostingTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ChoiceDefrostingTypeActivity target = this.target;
    // Calling unbind a second time throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uilvListview = null;

    super.unbind();
  }
}
