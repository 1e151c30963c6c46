/*
 * Adds the list views to the base title-bar binding, which the super constructor binds first.
 * These lookups are required, so a layout lacking any of these ids makes binding fail rather than
 * leaving the field null.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;

public class BaseListActivity_ViewBinding extends BaseActivity_ViewBinding {

  private BaseListActivity target;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source,R.id.tvEmpty, "field 'tvEmpty'",TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.layPullRefresh = Utils.findRequiredViewAsType(source, R.id.layPullRefresh, "field 'layPullRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.layEmpty = null;
    target.layPullRefresh = null;

    // Clears its own fields first, then the base clears the title-bar views; each binding class
    // keeps its own target, so each has its own already-cleared check.
    super.unbind();
  }

}
