/*
 * Binds DeviceGroupSettingActivity's views and clicks with Butter Knife. The constructor finds
 * each view under the source root, fills the three view fields, and attaches click listeners to
 * four views. Each listener forwards to onViewClicked, which switches on the view id. unbind
 * reverses all of this, and the base binding is set up first and torn down last.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceGroupSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceGroupSettingActivity target;

  private View viewBtnDelete;
  private View viewLayShareGroup;
  private View viewLayGroupName;
  private View viewLayGroupManager;

  @UiThread
  public DeviceGroupSettingActivity_ViewBinding(DeviceGroupSettingActivity target) {
    // Without an explicit root, the window's decor view is the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGroupSettingActivity_ViewBinding(final DeviceGroupSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivArrowName = Utils.findRequiredViewAsType(source, R.id.ivArrowName, "field 'ivArrowName'", ImageView.class);
    View view;
    // btnDelete is both a bound field and a click target, so one required lookup serves both and
    // is then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    viewBtnDelete = view;
    // Butter Knife's debouncing listener filters repeated clicks that arrive in quick succession
    // before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShareGroup, "method 'onViewClicked'");
    viewLayShareGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layGroupName, "method 'onViewClicked'");
    viewLayGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layGroupManager, "method 'onViewClicked'");
    viewLayGroupManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceGroupSettingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivArrowName = null;
    target.btnDelete = null;

    // The listeners are removed so the views no longer keep a reference to the activity after
    // unbinding.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewLayShareGroup.setOnClickListener(null);
    viewLayShareGroup = null;
    viewLayGroupName.setOnClickListener(null);
    viewLayGroupName = null;
    viewLayGroupManager.setOnClickListener(null);
    viewLayGroupManager = null;

    super.unbind();
  }
}
