/*
 * Connects DeviceDataRecordActivity to its layout. The constructor looks up the three value labels
 * and three arrow icons by id and puts debounced click listeners on the three row layouts, each
 * forwarding to onViewClicked. unbind clears those fields, detaches the listeners and then lets
 * the base binding clean up its own views.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceDataRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; that null is also the guard against a second unbind.
   */
  private DeviceDataRecordActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View layUploadView;
  private View layRecordView;
  private View layDelayView;

  @UiThread
  public DeviceDataRecordActivity_ViewBinding(DeviceDataRecordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDataRecordActivity_ViewBinding(final DeviceDataRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so the layout must define all six ids.
    target.tvUpLoad = Utils.findRequiredViewAsType(source, R.id.tvUpLoad, "field 'tvUpLoad'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tvDelay, "field 'tvDelay'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.ivArrow3, "field 'ivArrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layUpload, "method 'onViewClicked'");
    layUploadView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRecord, "method 'onViewClicked'");
    layRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDelay, "method 'onViewClicked'");
    layDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDataRecordActivity target = this.target;
    // Calling unbind twice throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpLoad = null;
    target.tvRecord = null;
    target.tvDelay = null;
    target.ivArrow1 = null;
    target.ivArrow2 = null;
    target.ivArrow3 = null;

    layUploadView.setOnClickListener(null);
    layUploadView = null;
    layRecordView.setOnClickListener(null);
    layRecordView = null;
    layDelayView.setOnClickListener(null);
    layDelayView = null;

    // The base binding is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
