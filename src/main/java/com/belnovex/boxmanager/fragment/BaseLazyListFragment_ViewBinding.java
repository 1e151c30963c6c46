/*
 * Binds the lazy list fragment's list, empty-state and pull-to-refresh views by id after the base
 * binding, and unbinding clears them again. Utils.findRequiredViewAsType throws when an id is
 * missing from source or has another type, and the field name in quotes goes into that message.
 * The constructor must run after the fragment's layout has been inflated into source.
 */
package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;

public class BaseLazyListFragment_ViewBinding extends BaseFragment_ViewBinding {

  private BaseLazyListFragment target;

  @UiThread
  public BaseLazyListFragment_ViewBinding(BaseLazyListFragment target, View source) {
    super(target, source);
    // This class keeps its own copy of target, apart from the base's private field, so each level
    // clears only the fields it set.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    target.layPullRefresh = Utils.findRequiredViewAsType(source, R.id.layPullRefresh, "field 'layPullRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseLazyListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears this class's fields, then super.unbind clears the base; target is nulled first, so a
    // second call throws.
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.layEmpty = null;
    target.layPullRefresh = null;

    super.unbind();
  }
}
