/*
 * Shows a home dashboard of device counts. getData sends two requests. Their callbacks write the
 * total, abnormal and per-category counts into text views, size six bars by each category's share
 * of all devices, and show or hide an unread-message dot. onFragmentFirstVisible sizes the inner
 * device panel once, after the first layout. onViewClicked opens the search screen, the message
 * list or an abnormal-device list for the tapped tile.
 */
package com.belnovex.boxmanager.fragment;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.DeviceAbnormalActivity;
import com.belnovex.boxmanager.activity.MessageListActivity;
import com.belnovex.boxmanager.activity.SearchActivity;
import com.belnovex.boxmanager.bean.HomeDeviceAbnormalBean;
import com.belnovex.boxmanager.bean.UnreadMessageBean;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainFragment extends BaseLazyFragment {
  /**
   * Assigned by MainFragment_ViewBinding from the ids given here, and set back to null by its
   * unbind.
   */
  @BindView(R.id.laySearch)
  LinearLayout laySearch;
  @BindView(R.id.tvDeviceSum)
  TextView tvDeviceSum;
  @BindView(R.id.layDevice)
  RelativeLayout layDevice;
  @BindView(R.id.tvNumTemperature)
  TextView tvNumTemperature;
  @BindView(R.id.tvHumidity)
  TextView tvHumidity;
  @BindView(R.id.tvNumOffline)
  TextView tvNumOffline;
  @BindView(R.id.tvNumElectric)
  TextView tvNumElectric;
  @BindView(R.id.tvLocation)
  TextView tvLocation;
  @BindView(R.id.tvNumService)
  TextView tvNumService;
  @BindView(R.id.tvDataUpdateTime)
  TextView tvDataUpdateTime;

  @BindView(R.id.vProgressTem)
  View vProgressTem;
  @BindView(R.id.vProgressHum)
  View vProgressHum;
  @BindView(R.id.vProgressOffline)
  View vProgressOffline;
  @BindView(R.id.vProgressElectric)
  View vProgressElectric;
  @BindView(R.id.vProgressLoc)
  View vProgressLoc;
  @BindView(R.id.vProgressService)
  View vProgressService;
  @BindView(R.id.ivRedTip)
  ImageView ivRedTip;

  @BindView(R.id.layTemperature)
  LinearLayout layTemperature;
  @BindView(R.id.layDeviceInner)
  RelativeLayout layDeviceInner;
  @BindView(R.id.tvDeviceAbnormalNum)
  TextView tvDeviceAbnormalNum;
  /**
   * Full bar height in pixels, shared by all six bars; see setViewHeight.
   */
  private int vRedProgressHeight = 0;



  @Override
  public void onFragmentFirstVisible() {
    // post defers the block until after the pending layout pass, so getMeasuredHeight returns the
    // laid-out size rather than 0.
    layDevice.post(() -> {
      int height = layDevice.getMeasuredHeight();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layDeviceInner.getLayoutParams();
      Log.e("总布局高度", "高度:" + height);
      Log.e("内部布局", "高度:" + params.height);
      RelativeLayout.LayoutParams tvDataUpdateParams = (RelativeLayout.LayoutParams) tvDataUpdateTime.getLayoutParams();
      // A gap under 150 px between the outer panel and the inner panel's configured height gets
      // the smaller 5 dp margin under the update time. The margin is changed on the existing
      // params object and takes effect on a later layout pass.
      if (Math.abs(height - params.height) < 150) {
        tvDataUpdateParams.bottomMargin = ScreenUtil.dip2px(5);
      } else {
        tvDataUpdateParams.bottomMargin = ScreenUtil.dip2px(10);
      }
      // If the outer panel measured 0, the inner panel is left alone. Otherwise it becomes a
      // square whose side is the smaller of its configured height and the outer height less 55 dp.
      // For example, if 55 dp is 110 px and the configured height is 400, an outer height of 600
      // keeps 400, while 450 gives 340.
      if (height != 0) {
        params.height = params.width = Math.min(height - ScreenUtil.dip2px(55), params.height);
        layDeviceInner.setLayoutParams(params);
      }
    });
  }

  @Override
  public void getData() {

    //设备详细信息
    requestDevice.getHomeDeviceInfo(new SilentSubscriber<HomeDeviceAbnormalBean>() {
      @Override
      public void onNext(HomeDeviceAbnormalBean homeDeviceAbnormalBean) {
        // The leading "" turns the int into a string, because TextView.setText(int) would treat
        // the number as a string resource id.
        tvDeviceSum.setText("" + homeDeviceAbnormalBean.getDeviceNum());
        tvDeviceAbnormalNum.setText("" + homeDeviceAbnormalBean.getAbnormalNum());
        tvNumTemperature.setText("" + homeDeviceAbnormalBean.getTempAbnormalNum());
        tvHumidity.setText("" + homeDeviceAbnormalBean.getHumAbnormalNum());
        tvNumOffline.setText("" + homeDeviceAbnormalBean.getOffAbnormalNum());
        tvNumElectric.setText("" + homeDeviceAbnormalBean.getElecAbnormalNum());
        tvLocation.setText("" + homeDeviceAbnormalBean.getLocAbnormalNum());
        tvNumService.setText("" + homeDeviceAbnormalBean.getMatAbnormalNum());
        // The timestamp is the device clock when the response is handled, formatted in the default
        // locale; it is not a time sent with the data.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        tvDataUpdateTime.setText("数据更新:" + simpleDateFormat.format(new Date()));

        // Each bar's height is its category count divided by the total device count.
        setViewHeight(vProgressTem, homeDeviceAbnormalBean.getTempAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());
        setViewHeight(vProgressHum, homeDeviceAbnormalBean.getHumAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());
        setViewHeight(vProgressOffline, homeDeviceAbnormalBean.getOffAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());
        setViewHeight(vProgressElectric, homeDeviceAbnormalBean.getElecAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());
        setViewHeight(vProgressLoc, homeDeviceAbnormalBean.getLocAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());
        setViewHeight(vProgressService, homeDeviceAbnormalBean.getMatAbnormalNum(), homeDeviceAbnormalBean.getDeviceNum());

      }
    });

    requestBase.getUnreadMessages("notice", new SilentSubscriber<UnreadMessageBean>() {
      @Override
      public void onNext(UnreadMessageBean unreadMessageBean) {
        // GONE rather than INVISIBLE, so the dot takes no space; a total of 0 or below hides it.
        ivRedTip.setVisibility(unreadMessageBean.getTotal() > 0 ? View.VISIBLE : View.GONE);
      }
    });
  }

  @Override
  protected void onFragmentVisibleLoadData() {
    // Both requests are sent again on every call of this hook.
    getData();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_tab_main;
  }

  /**
   * With no devices the bar is hidden and its height is left as it was, which also keeps the
   * division below from dividing by zero.
   */
  private void setViewHeight(View view, int abnormalNum, int deviceNum) {
    if (deviceNum == 0) {
      view.setVisibility(View.GONE);
      return;
    } else {
      view.setVisibility(View.VISIBLE);
    }
    FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) view.getLayoutParams();
    // The full height is taken once from the frame of whichever bar is measured first, and is
    // then shared by all six bars. If that frame has not been laid out yet, the value stays 0 and
    // is retried on the next call.
    if (vRedProgressHeight == 0) {
      vRedProgressHeight = ((View) view.getParent()).getHeight();
    }
    // Integer division rounds down. With a full height of 200 px and 50 devices: 0 abnormal gives
    // 0; 3 gives 12, which is raised to the 20 px minimum; 30 gives 120.
    int value = (vRedProgressHeight * abnormalNum) / deviceNum;
    if (value == 0) {
      barParams.height = 0;
    } else if (value < 20) {
      barParams.height = 20;
    } else {
      barParams.height = value;
    }
    view.setLayoutParams(barParams);
  }

  @OnClick({R.id.laySearch, R.id.layDevice, R.id.layTemperature, R.id.layMsg, R.id.layHumidity,
      R.id.layOffline, R.id.layError1, R.id.layElectric, R.id.layLocation, R.id.layService})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.laySearch:
        SearchActivity.start(getBaseActivity(), SearchActivity.Extrance_MAIN_FRAGMENT, "test");
        break;
      case R.id.layDevice:
        break;
      case R.id.layTemperature:
        DeviceAbnormalActivity.start(mContext, "temperature");
        break;
      case R.id.layMsg:
        MessageListActivity.entrance(mContext);
        break;
      case R.id.layHumidity:
        DeviceAbnormalActivity.start(mContext, "humidity");
        break;
      case R.id.layOffline:
        DeviceAbnormalActivity.start(mContext, "offline");
        break;
      case R.id.layElectric:
        DeviceAbnormalActivity.start(mContext, "electric");
        break;
      case R.id.layLocation:
        DeviceAbnormalActivity.start(mContext, "lng-lat-set");
        break;
      case R.id.layService:
        DeviceAbnormalActivity.start(mContext, "maturity");
        break;
      default:
        break;
    }
  }
}
