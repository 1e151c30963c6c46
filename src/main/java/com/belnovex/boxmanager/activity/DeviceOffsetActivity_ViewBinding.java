/*
 * Finds the offset screen's two arrow images and its humidity and temperature texts in the given
 * view tree, and assigns them to the activity's fields. It then wires the humidity and temperature
 * rows so that a click on either reaches target.onViewClicked with that row as the argument. The
 * binding keeps the target and both row views so that unbind() can remove the listeners and null
 * the fields later. unbind() may run only once, because a second call finds target already null
 * and throws.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

/**
 * Binds the offset screen's views to fields and routes the two row clicks to onViewClicked(View).
 */
public class DeviceOffsetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceOffsetActivity target;

  private View layHumView;
  private View layTempView;

  @UiThread
  public DeviceOffsetActivity_ViewBinding(DeviceOffsetActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOffsetActivity_ViewBinding(final DeviceOffsetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);
    target.tvHum = Utils.findRequiredViewAsType(source, R.id.tvHum, "field 'tvHum'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'tvTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layHum, "method 'onViewClicked'");
    layHumView = view;
    // The debouncing listener suppresses a rapid repeat click, so a quick double tap on a row
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method, and the view passed in is the row itself, so its id
        // (layHum or layTemp) tells which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTemp, "method 'onViewClicked'");
    layTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceOffsetActivity target = this.target;
    // A null target means unbind already ran; throwing here stops it from using views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow1 = null;
    target.ivArrow2 = null;
    target.tvHum = null;
    target.tvTemp = null;

    // Each row's listener is removed before the reference is dropped, so the row no longer holds a
    // listener that captures the activity.
    layHumView.setOnClickListener(null);
    layHumView = null;
    layTempView.setOnClickListener(null);
    layTempView = null;

    super.unbind();
  }
}
