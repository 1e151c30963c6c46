/*
 * Connects MainFragment to its inflated layout. The constructor looks up views by id in source and
 * assigns twenty of them to the fragment's fields. It attaches debounced click listeners to ten
 * clickable views, each forwarding the clicked view to onViewClicked(View), whose switch
 * dispatches on the id. unbind clears those fields, removes the listeners and then releases the
 * base bindings. It may run only once.
 */
package com.belnovex.boxmanager.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnovex.boxmanager.R;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second release.
   */
  private MainFragment target;

  /**
   * Each clickable view is stored so unbind can remove its listener, even for views the fragment
   * keeps no field for.
   */
  private View laySearchView;

  private View layDeviceView;

  private View layTemperatureView;

  private View layMsgView;

  private View layHumidityView;

  private View layOfflineView;

  private View layError1View;

  private View layElectricView;

  private View layLocationView;

  private View layServiceView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // Base-class views are bound before this class's views and released after them in unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the layout lacks the id; castView throws likewise when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch' and method 'onViewClicked'");
    target.laySearch = Utils.castView(view, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    laySearchView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. The
    // listener captures the final constructor parameter, so it keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; passing it lets one method serve all ten listeners.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are fetched and type-checked in one step.
    target.tvDeviceSum = Utils.findRequiredViewAsType(source, R.id.tvDeviceSum, "field 'tvDeviceSum'", TextView.class);
    target.tvDeviceAbnormalNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceAbnormalNum, "field 'tvDeviceAbnormalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layDevice, "field 'layDevice' and method 'onViewClicked'");
    target.layDevice = Utils.castView(view, R.id.layDevice, "field 'layDevice'", RelativeLayout.class);
    layDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumTemperature = Utils.findRequiredViewAsType(source, R.id.tvNumTemperature, "field 'tvNumTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidity'", TextView.class);
    target.tvNumOffline = Utils.findRequiredViewAsType(source, R.id.tvNumOffline, "field 'tvNumOffline'", TextView.class);
    target.tvNumElectric = Utils.findRequiredViewAsType(source, R.id.tvNumElectric, "field 'tvNumElectric'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvNumService = Utils.findRequiredViewAsType(source, R.id.tvNumService, "field 'tvNumService'", TextView.class);
    target.tvDataUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvDataUpdateTime, "field 'tvDataUpdateTime'", TextView.class);
    // The six bars are plain View fields, so no cast is needed.
    target.vProgressTem = Utils.findRequiredView(source, R.id.vProgressTem, "field 'vProgressTem'");
    target.vProgressHum = Utils.findRequiredView(source, R.id.vProgressHum, "field 'vProgressHum'");
    target.vProgressOffline = Utils.findRequiredView(source, R.id.vProgressOffline, "field 'vProgressOffline'");
    target.vProgressElectric = Utils.findRequiredView(source, R.id.vProgressElectric, "field 'vProgressElectric'");
    target.vProgressLoc = Utils.findRequiredView(source, R.id.vProgressLoc, "field 'vProgressLoc'");
    target.vProgressService = Utils.findRequiredView(source, R.id.vProgressService, "field 'vProgressService'");
    target.ivRedTip = Utils.findRequiredViewAsType(source, R.id.ivRedTip, "field 'ivRedTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layTemperature, "field 'layTemperature' and method 'onViewClicked'");
    target.layTemperature = Utils.castView(view, R.id.layTemperature, "field 'layTemperature'", LinearLayout.class);
    layTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layDeviceInner = Utils.findRequiredViewAsType(source, R.id.layDeviceInner, "field 'layDeviceInner'", RelativeLayout.class);
    // From here on, layMsg, layHumidity, layOffline, layError1, layElectric, layLocation and
    // layService are bound for clicks only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.layMsg, "method 'onViewClicked'");
    layMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layHumidity, "method 'onViewClicked'");
    layHumidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOffline, "method 'onViewClicked'");
    layOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layError1, "method 'onViewClicked'");
    layError1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layElectric, "method 'onViewClicked'");
    layElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layLocation, "method 'onViewClicked'");
    layLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layService, "method 'onViewClicked'");
    layServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call fails here, before it touches listener fields the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree it was bound to.
    target.laySearch = null;
    target.tvDeviceSum = null;
    target.tvDeviceAbnormalNum = null;
    target.layDevice = null;
    target.tvNumTemperature = null;
    target.tvHumidity = null;
    target.tvNumOffline = null;
    target.tvNumElectric = null;
    target.tvLocation = null;
    target.tvNumService = null;
    target.tvDataUpdateTime = null;
    target.vProgressTem = null;
    target.vProgressHum = null;
    target.vProgressOffline = null;
    target.vProgressElectric = null;
    target.vProgressLoc = null;
    target.vProgressService = null;
    target.ivRedTip = null;
    target.layTemperature = null;
    target.layDeviceInner = null;

    // Removing each listener drops that view's reference, through the listener, to the fragment.
    laySearchView.setOnClickListener(null);
    laySearchView = null;
    layDeviceView.setOnClickListener(null);
    layDeviceView = null;
    layTemperatureView.setOnClickListener(null);
    layTemperatureView = null;
    layMsgView.setOnClickListener(null);
    layMsgView = null;
    layHumidityView.setOnClickListener(null);
    layHumidityView = null;
    layOfflineView.setOnClickListener(null);
    layOfflineView = null;
    layError1View.setOnClickListener(null);
    layError1View = null;
    layElectricView.setOnClickListener(null);
    layElectricView = null;
    layLocationView.setOnClickListener(null);
    layLocationView = null;
    layServiceView.setOnClickListener(null);
    layServiceView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
