/*
 * Connects EquipmentFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores four of them in the fragment's fields, and attaches debounced click listeners
 * that forward to onViewClicked, onClickMsg and onAddDevice. The three clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind then clears
 * the fragment's fields and may run only once.
 */
package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class EquipmentFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private EquipmentFragment target;

  private View laySearchView;

  private View layMsgView;

  private View btnAddDeviceView;

  @UiThread
  public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
    // Base-class views are bound before this class's views and released after them in unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the layout has
    // no view with the id; castView does the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    laySearchView = view;
    // The listener captures the final constructor parameter rather than this.target, so it keeps
    // the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerEquipment = Utils.findRequiredViewAsType(source, R.id.recyclerEquipment, "field 'recyclerEquipment'", RecyclerView.class);
    target.layDeviceEmpty = Utils.findRequiredViewAsType(source, R.id.layDeviceEmpty, "field 'layDeviceEmpty'", LinearLayout.class);
    target.ivRedTip = Utils.findRequiredViewAsType(source, R.id.ivRedTip, "field 'ivRedTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layMsg, "method 'onClickMsg'");
    layMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDevice, "method 'onAddDevice'");
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDevice();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second call fails here, before it reaches view fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laySearch = null;
    target.recyclerEquipment = null;
    target.layDeviceEmpty = null;
    target.ivRedTip = null;

    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layMsgView.setOnClickListener(null);
    layMsgView = null;
    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;

    super.unbind();
  }
}
