/*
 * Connects DeviceParentVH's three view fields to its layout and routes arrow taps to
 * onViewClicked. unbind undoes both and may be called only once.
 */
package com.belnovex.boxmanager.views.recyclerview.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceParentVH_ViewBinding implements Unbinder {
  private DeviceParentVH target;

  private View ivArrowView;

  @UiThread
  public DeviceParentVH_ViewBinding(final DeviceParentVH target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    View view;
    // The arrow is looked up once as a plain View and then cast, so the same view serves as both
    // the field and the click source. It is kept in ivArrowView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recyclerViewMore, "field 'recyclerViewMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceParentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivArrow = null;
    target.recyclerViewMore = null;

    // Removing the listener stops a tap on a still-attached view from reaching a holder whose
    // fields are now null.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
  }
}
