/*
 * Wires the views of a device detail page onto a DeviceDetailView and later releases them. The
 * constructor looks up each required view by resource id, stores it in the matching field of the
 * target, and attaches a debounced click listener to six views; each listener forwards to
 * target.onViewClicked(View), so the target tells the clicks apart by the view it receives. The
 * private fields keep the clickable views so that unbind() can detach their listeners.
 * Construction must run before the target reads any bound field. unbind() may run only once,
 * because it clears the target reference and a second call throws.
 */
package com.belnovex.boxmanager.MainView.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.XCRoundProgressBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the instance can release the bindings
 * through unbind().
 */
public class DeviceDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind() runs; a null here marks the bindings as already
   * released.
   */
  private DeviceDetailView target;

  /**
   * Each of these six fields keeps a view that received a click listener, some of which have no
   * field on the target, so unbind() can still reach them to remove the listener.
   */
  private View roundProgressTempView;
  private View roundProgressHumidityView;
  private View roundProgressPowerView;
  private View uillAlarmLatestView;
  private View layMessageView;
  private View layDeviceLocationView;

  /**
   * The device detail view serves as its own view root here, so every id is looked up inside it.
   */
  @UiThread
  public DeviceDetailView_ViewBinding(DeviceDetailView target) {
    this(target, target);
  }

  @UiThread
  public DeviceDetailView_ViewBinding(final DeviceDetailView target, View source) {
    // The target is stored first so that unbind() can later find the fields to clear.
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent from the hierarchy, and
    // the quoted text names the field in that error; a missing view fails at bind time rather than
    // as a later null field.
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tvDeviceCode, "field 'tvDeviceCode'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tvDeviceStatus, "field 'tvDeviceStatus'", TextView.class);
    target.ivDeviceStatus = Utils.findRequiredViewAsType(source, R.id.ivDeviceStatus, "field 'ivDeviceStatus'", ImageView.class);
    // A view that needs both a field and a listener is looked up once with findRequiredView and
    // cast afterwards, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.roundProgressTemp, "field 'roundProgressTemp' and method 'onViewClicked'");
    target.roundProgressTemp = Utils.castView(view, R.id.roundProgressTemp, "field 'roundProgressTemp'", XCRoundProgressBar.class);
    // Keeping the untyped view lets unbind() remove the listener without going through the
    // target's field, which is cleared first.
    roundProgressTempView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Each gauge group gets three bindings in turn: the round progress bar, its text value and its
    // enclosing layout.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.layRoundProgressTemperature = Utils.findRequiredViewAsType(source, R.id.layRoundProgressTemperature, "field 'layRoundProgressTemperature'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.roundProgressHumidity, "field 'roundProgressHumidity' and method 'onViewClicked'");
    target.roundProgressHumidity = Utils.castView(view, R.id.roundProgressHumidity, "field 'roundProgressHumidity'", XCRoundProgressBar.class);
    roundProgressHumidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'", TextView.class);
    target.layRoundProgressHumidity = Utils.findRequiredViewAsType(source, R.id.layRoundProgressHumidity, "field 'layRoundProgressHumidity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.roundProgressPower, "field 'roundProgressPower' and method 'onViewClicked'");
    target.roundProgressPower = Utils.castView(view, R.id.roundProgressPower, "field 'roundProgressPower'", XCRoundProgressBar.class);
    roundProgressPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'tvPower'", TextView.class);
    target.layRoundProgressPower = Utils.findRequiredViewAsType(source, R.id.layRoundProgressPower, "field 'layRoundProgressPower'", LinearLayout.class);
    target.tvSceneDes = Utils.findRequiredViewAsType(source, R.id.tvSceneDes, "field 'tvSceneDes'", TextView.class);
    // Several fields differ from their layout ids, such as uitvMapAddress bound to
    // uitv_map_address and mapView to map, so a layout rename must update the id here and not only
    // the field name.
    target.uitvMapAddress = Utils.findRequiredViewAsType(source, R.id.uitv_map_address, "field 'uitvMapAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.uillMap = Utils.findRequiredViewAsType(source, R.id.uill_map, "field 'uillMap'", LinearLayout.class);
    target.uisvScrollview = Utils.findRequiredViewAsType(source, R.id.uisv_scrollview, "field 'uisvScrollview'", ScrollView.class);
    target.uisrlRefresh = Utils.findRequiredViewAsType(source, R.id.uisrl_refresh, "field 'uisrlRefresh'", SmartRefreshLayout.class);
    target.llContentMain = Utils.findRequiredViewAsType(source, R.id.ll_content_main, "field 'llContentMain'", LinearLayout.class);
    target.ivMessageArrow = Utils.findRequiredViewAsType(source, R.id.ivMessageArrow, "field 'ivMessageArrow'", ImageView.class);
    target.layMessageEmpty = Utils.findRequiredViewAsType(source, R.id.layMessageEmpty, "field 'layMessageEmpty'", LinearLayout.class);
    // The two abnormal-message rows are bound separately as title, time and container, giving the
    // target a fixed limit of two visible entries.
    target.tvMessageAbnormalTitle1 = Utils.findRequiredViewAsType(source, R.id.tvMessageAbnormalTitle1, "field 'tvMessageAbnormalTitle1'", TextView.class);
    target.tvMessageAbnormalTime1 = Utils.findRequiredViewAsType(source, R.id.tvMessageAbnormalTime1, "field 'tvMessageAbnormalTime1'", TextView.class);
    target.layMessageAbnormal1 = Utils.findRequiredViewAsType(source, R.id.layMessageAbnormal1, "field 'layMessageAbnormal1'", LinearLayout.class);
    target.tvMessageAbnormalTitle2 = Utils.findRequiredViewAsType(source, R.id.tvMessageAbnormalTitle2, "field 'tvMessageAbnormalTitle2'", TextView.class);
    target.tvMessageAbnormalTime2 = Utils.findRequiredViewAsType(source, R.id.tvMessageAbnormalTime2, "field 'tvMessageAbnormalTime2'", TextView.class);
    target.layMessageAbnormal2 = Utils.findRequiredViewAsType(source, R.id.layMessageAbnormal2, "field 'layMessageAbnormal2'", LinearLayout.class);
    // The message container both fills a field and forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layMessage, "field 'layMessage' and method 'onViewClicked'");
    target.layMessage = Utils.castView(view, R.id.layMessage, "field 'layMessage'", LinearLayout.class);
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvUnReadCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadCount, "field 'tvUnReadCount'", TextView.class);
    // This location view and the one below get only a click listener and no target field, so they
    // exist in this class alone.
    view = Utils.findRequiredView(source, R.id.layDeviceLocation, "method 'onViewClicked'");
    layDeviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.uill_alarm_latest, "method 'onViewClicked'");
    uillAlarmLatestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The CallSuper annotation requires any override of unbind() to call this version, or the
   * listeners registered above stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailView target = this.target;
    // A second unbind() finds the reference already null and throws instead of failing partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeat call is caught by the check
    // above.
    this.target = null;

    // Nulling every field on the target lets the view hierarchy be released even while the target
    // object itself stays reachable.
    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvDeviceCode = null;
    target.tvServiceTime = null;
    target.tvDeviceStatus = null;
    target.ivDeviceStatus = null;
    target.roundProgressTemp = null;
    target.tvTemperature = null;
    target.layRoundProgressTemperature = null;
    target.roundProgressHumidity = null;
    target.tvHumidity = null;
    target.layRoundProgressHumidity = null;
    target.roundProgressPower = null;
    target.tvPower = null;
    target.layRoundProgressPower = null;
    target.tvSceneDes = null;
    target.uitvMapAddress = null;
    target.mapView = null;
    target.uillMap = null;
    target.uisvScrollview = null;
    target.uisrlRefresh = null;
    target.llContentMain = null;
    target.ivMessageArrow = null;
    target.layMessageEmpty = null;
    target.tvMessageAbnormalTitle1 = null;
    target.tvMessageAbnormalTime1 = null;
    target.layMessageAbnormal1 = null;
    target.tvMessageAbnormalTitle2 = null;
    target.tvMessageAbnormalTime2 = null;
    target.layMessageAbnormal2 = null;
    target.layMessage = null;
    target.tvUnReadCount = null;

    // Listeners are removed from each stored view, since their anonymous classes capture the
    // target and would otherwise keep it alive.
    roundProgressTempView.setOnClickListener(null);
    roundProgressTempView = null;
    roundProgressHumidityView.setOnClickListener(null);
    roundProgressHumidityView = null;
    roundProgressPowerView.setOnClickListener(null);
    roundProgressPowerView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
    layDeviceLocationView.setOnClickListener(null);
    layDeviceLocationView = null;
    uillAlarmLatestView.setOnClickListener(null);
    uillAlarmLatestView = null;
  }
}
