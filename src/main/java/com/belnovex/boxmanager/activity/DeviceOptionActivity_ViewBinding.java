/*
 * Connects DeviceOptionActivity's view fields and click handling to its inflated layout, and
 * undoes that on unbind. The constructor looks up each required view in the source tree and stores
 * it into the activity's fields. It also gives eleven views a debouncing listener, and every one
 * of them forwards to the single target.onViewClicked, which must tell them apart by the clicked
 * view. References to those eleven views are kept in this object so unbind can detach their
 * listeners. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.belnovex.boxmanager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class DeviceOptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DeviceOptionActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; the last three of them
   * have no matching activity field.
   */
  private View layApplicationSenceClick;
  private View btnDeviceInitClick;
  private View uibuDeleteDeviceClick;
  private View layDeviceIconClick;
  private View LayDeviceNameClick;
  private View layDeviceGroupClick;
  private View layDeviceShareClick;
  private View laySafePenClick;
  private View layDevicePoliceClick;
  private View layDeviceDataClick;
  private View layDeviceModifyValueClick;

  @UiThread
  public DeviceOptionActivity_ViewBinding(DeviceOptionActivity target) {
    // Binds against the window's decor view, so every id below must be present somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceOptionActivity_ViewBinding(final DeviceOptionActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares, before this class adds
    // the device option views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into the
    // field, remember it and attach the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted text names the field in that message. A layout change
    // therefore fails at bind time instead of later as a null field.
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceGroup = Utils.findRequiredViewAsType(source, R.id.tvDeviceGroup, "field 'tvDeviceGroup'", TextView.class);
    target.tvSafePen = Utils.findRequiredViewAsType(source, R.id.tvSafePen, "field 'tvSafePen'", TextView.class);
    target.tvSafePenRemark = Utils.findRequiredViewAsType(source, R.id.tvSafePenRemark, "field 'tvSafePenRemark'", TextView.class);
    target.uitvScene = Utils.findRequiredViewAsType(source, R.id.uitv_scene, "field 'uitvScene'", TextView.class);
    // Clickable views are first found untyped so the same View can be both cast into the field and
    // given the listener; the message names both the field and the method, since either binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.layApplicationSence, "field 'layApplicationSence' and method 'onViewClicked'");
    target.layApplicationSence = Utils.castView(view, R.id.layApplicationSence, "field 'layApplicationSence'", RelativeLayout.class);
    layApplicationSenceClick = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceInit, "field 'btnDeviceInit' and method 'onViewClicked'");
    // The check is against TextView, so any TextView subclass, Button included, passes the cast.
    target.btnDeviceInit = Utils.castView(view, R.id.btnDeviceInit, "field 'btnDeviceInit'", TextView.class);
    btnDeviceInitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uibu_delete_device, "field 'uibuDeleteDevice' and method 'onViewClicked'");
    target.uibuDeleteDevice = Utils.castView(view, R.id.uibu_delete_device, "field 'uibuDeleteDevice'", Button.class);
    uibuDeleteDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDeviceIcon, "field 'layDeviceIcon' and method 'onViewClicked'");
    target.layDeviceIcon = Utils.castView(view, R.id.layDeviceIcon, "field 'layDeviceIcon'", RelativeLayout.class);
    layDeviceIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LayDeviceName, "field 'LayDeviceName' and method 'onViewClicked'");
    target.LayDeviceName = Utils.castView(view, R.id.LayDeviceName, "field 'LayDeviceName'", RelativeLayout.class);
    LayDeviceNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDeviceGroup, "field 'layDeviceGroup' and method 'onViewClicked'");
    target.layDeviceGroup = Utils.castView(view, R.id.layDeviceGroup, "field 'layDeviceGroup'", RelativeLayout.class);
    layDeviceGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDeviceShare, "field 'layDeviceShare' and method 'onViewClicked'");
    target.layDeviceShare = Utils.castView(view, R.id.layDeviceShare, "field 'layDeviceShare'", RelativeLayout.class);
    layDeviceShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySafePen, "field 'laySafePen' and method 'onViewClicked'");
    target.laySafePen = Utils.castView(view, R.id.laySafePen, "field 'laySafePen'", RelativeLayout.class);
    laySafePenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound but get no listener.
    target.ivArrowIcon = Utils.findRequiredViewAsType(source, R.id.ivArrowIcon, "field 'ivArrowIcon'", ImageView.class);
    target.ivArrowName = Utils.findRequiredViewAsType(source, R.id.ivArrowName, "field 'ivArrowName'", ImageView.class);
    target.tvDesSafePen = Utils.findRequiredViewAsType(source, R.id.tvDesSafePen, "field 'tvDesSafePen'", TextView.class);
    target.ivDeviceAddressOffset = Utils.findRequiredViewAsType(source, R.id.ivDeviceAddressOffset, "field 'ivDeviceAddressOffset'", ImageView.class);
    target.ivDeviceSence = Utils.findRequiredViewAsType(source, R.id.ivDeviceSence, "field 'ivDeviceSence'", ImageView.class);
    target.ivDevicePolice = Utils.findRequiredViewAsType(source, R.id.ivDevicePolice, "field 'ivDevicePolice'", ImageView.class);
    target.ivDeviceDataRecord = Utils.findRequiredViewAsType(source, R.id.ivDeviceDataRecord, "field 'ivDeviceDataRecord'", ImageView.class);
    target.ivDeviceOffset = Utils.findRequiredViewAsType(source, R.id.ivDeviceOffset, "field 'ivDeviceOffset'", TextView.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.layAll, "field 'layAll'", LinearLayout.class);
    // These three views take clicks but have no activity field, so only the method is named and
    // the view is kept only in this binding's own field.
    view = Utils.findRequiredView(source, R.id.layDevicePolice, "method 'onViewClicked'");
    layDevicePoliceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDeviceData, "method 'onViewClicked'");
    layDeviceDataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDeviceModifyValue, "method 'onViewClicked'");
    layDeviceModifyValueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method use it,
    // while any later unbind sees null and throws.
    DeviceOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, so stale views are not
    // kept reachable through the activity after unbind.
    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvDeviceGroup = null;
    target.tvSafePen = null;
    target.tvSafePenRemark = null;
    target.uitvScene = null;
    target.layApplicationSence = null;
    target.btnDeviceInit = null;
    target.uibuDeleteDevice = null;
    target.layDeviceIcon = null;
    target.LayDeviceName = null;
    target.layDeviceGroup = null;
    target.layDeviceShare = null;
    target.laySafePen = null;
    target.ivArrowIcon = null;
    target.ivArrowName = null;
    target.tvDesSafePen = null;
    target.ivDeviceAddressOffset = null;
    target.ivDeviceSence = null;
    target.ivDevicePolice = null;
    target.ivDeviceDataRecord = null;
    target.ivDeviceOffset = null;
    target.layAll = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from the views.
    layApplicationSenceClick.setOnClickListener(null);
    layApplicationSenceClick = null;
    btnDeviceInitClick.setOnClickListener(null);
    btnDeviceInitClick = null;
    uibuDeleteDeviceClick.setOnClickListener(null);
    uibuDeleteDeviceClick = null;
    layDeviceIconClick.setOnClickListener(null);
    layDeviceIconClick = null;
    LayDeviceNameClick.setOnClickListener(null);
    LayDeviceNameClick = null;
    layDeviceGroupClick.setOnClickListener(null);
    layDeviceGroupClick = null;
    layDeviceShareClick.setOnClickListener(null);
    layDeviceShareClick = null;
    laySafePenClick.setOnClickListener(null);
    laySafePenClick = null;
    layDevicePoliceClick.setOnClickListener(null);
    layDevicePoliceClick = null;
    layDeviceDataClick.setOnClickListener(null);
    layDeviceDataClick = null;
    layDeviceModifyValueClick.setOnClickListener(null);
    layDeviceModifyValueClick = null;

    // The base class is unbound last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
