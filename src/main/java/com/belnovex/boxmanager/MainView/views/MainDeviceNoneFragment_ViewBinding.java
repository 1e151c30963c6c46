/*
 * Connects the add-device button of the empty-device fragment to onViewClicked and disconnects it
 * on unbind, after first letting the base class bind its own views.
 */
package com.belnovex.boxmanager.MainView.views;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.fragment.BaseFragment_ViewBinding;

public class MainDeviceNoneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainDeviceNoneFragment target;

  /**
   * Kept because no field on the target holds this button, and unbind() needs it to detach the
   * listener.
   */
  private View btnAddDeviceView;

  @UiThread
  public MainDeviceNoneFragment_ViewBinding(final MainDeviceNoneFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Only a click handler is bound here, so the lookup text names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.btnAddDevice, "method 'onViewClicked'");
    btnAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat call finds target already null and throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the fragment held by the anonymous class.
    btnAddDeviceView.setOnClickListener(null);
    btnAddDeviceView = null;

    // The base class is released last, after this class's own references are cleared.
    super.unbind();
  }
}
