/*
 * Binds and clears the activity's list view field: the one-argument constructor uses the window's
 * decor view as the source, the two-argument one lets the base binding run first and then looks up
 * R.id.uilv_listview as a ListView, and unbind clears the field before the base unbinding.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class SimpleChoiceSceneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SimpleChoiceSceneActivity target;

  @UiThread
  public SimpleChoiceSceneActivity_ViewBinding(SimpleChoiceSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleChoiceSceneActivity_ViewBinding(SimpleChoiceSceneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.uilvListview = Utils.findRequiredViewAsType(source, R.id.uilv_listview, "field 'uilvListview'", ListView.class);
  }

  @Override
  public void unbind() {
    SimpleChoiceSceneActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uilvListview = null;

    super.unbind();
  }
}
