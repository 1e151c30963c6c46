/*
 * Binds the fragment's ViewPager and releases it again, on top of the bindings its base class
 * handles. The constructor calls the base first and then sets deviceViewPager; unbind clears that
 * field before the base releases its own bindings.
 */
package com.belnovex.boxmanager.MainView.views;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.fragment.BaseFragment_ViewBinding;

public class MainDeviceListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainDeviceListFragment target;

  @UiThread
  public MainDeviceListFragment_ViewBinding(MainDeviceListFragment target, View source) {
    // The base binding runs first, so its own fields are in place before this class adds its
    // ViewPager.
    super(target, source);
    this.target = target;

    // Throws at bind time if the layout has no viewPager id.
    target.deviceViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'deviceViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainDeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared first, then the base releases its own bindings.
    target.deviceViewPager = null;

    super.unbind();
  }
}
