/*
 * Shows the device list as horizontally swiped device detail pages and reports page changes to a
 * listener. The caller must supply the activity with setContext and the data with setDeviceList
 * before initView runs, because the adapter and the page listener both read them. A page selection
 * passes the row's id and title to slidedListener. When the list is at or above
 * Constants.MAINWIN_MAX_DEVICE rows, repeated drags on the last page raise a dialog offering the
 * full device list.
 */
package com.belnovex.boxmanager.MainView.views;

import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.belnovex.boxmanager.MainView.modal.DeviceSlidedListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.bean.DeviceList;
import com.belnovex.boxmanager.fragment.BaseFragment;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

public class MainDeviceListFragment extends BaseFragment {

  /**
   * Bound from R.id.viewPager by the fragment's view binding before initView is called.
   */
  @BindView(R.id.viewPager) ViewPager deviceViewPager;
  DeviceList deviceList;

  public DeviceSlidedListener slidedListener;
  BaseActivity mContext;

  /**
   * Counts onPageScrolled callbacks on the last page that arrive within one second of each other;
   * the time of the last such callback is kept next to it.
   */
  int dragCountLastPage = 0;
  long lastDragTime = 0;
  /**
   * Blocks a second dialog while one is open; both dialog buttons reset it.
   */
  boolean isShownDeviceListAlert = false;

  @Override public int getLayoutRes() {
    return R.layout.fragment_main_device_list;
  }

  /**
   * Both mContext and deviceList are read here and in the callbacks, so they must be set before
   * this runs.
   */
  @Override public void initView() {
    deviceViewPager.setAdapter(new DevicePagerAdapter(mContext, this, deviceList));
    deviceViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        Log.i("onPageScrolled", position + " " + positionOffset + " " + positionOffsetPixels);
        // 在最后一页连续拖动多次后，提示查看更多设备
        if (!isShownDeviceListAlert && deviceList.getRows().size() >= Constants.MAINWIN_MAX_DEVICE) {
          // The last page has index size - 1; positions at or past it count as dragging on the
          // last page.
          if (position >= deviceList.getRows().size() - 1) {
            // A gap of more than 1000 ms restarts the count at 1; otherwise it rises, so five
            // callbacks each within a second of the previous one reach 5 and open the dialog.
            if (System.currentTimeMillis() - lastDragTime > 1000) {
              dragCountLastPage = 1;
              lastDragTime = System.currentTimeMillis();
            } else {
              dragCountLastPage++;
              lastDragTime = System.currentTimeMillis();

              if (dragCountLastPage >= 5) {
                Log.i("onPageScrolled", "弹出设备列表提示");
                // Set before the dialog is shown so that further scroll callbacks cannot open it
                // again.
                isShownDeviceListAlert = true;
                mContext.showAlert(mContext, "设备列表", "是否查看更多设备？", "是", "否", new MyAlertDialog.DialogCallBack() {
                  @Override public void clickOk() {
                    // Choosing yes forwards to goDeviceList only when a listener is set; the flag
                    // is cleared either way.
                    if (slidedListener != null) slidedListener.goDeviceList();
                    isShownDeviceListAlert = false;
                  }

                  @Override public void clickCancel() {
                    isShownDeviceListAlert = false;
                  }
                });
                // The counters are reset so that a later series must reach five callbacks from the
                // start again.
                dragCountLastPage = 0;
                lastDragTime = 0;
              }
            }
          }
        }
      }

      // The selected position is used directly as the row index, so the pages must stay in row
      // order.
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        Log.i("Lgq", "ssssssslllllll==" + position);
        // position indexes rows directly. The id is turned into a String by concatenation.
        if (slidedListener != null)
          slidedListener.slideNew(deviceList.getRows().get(position).getId()+"",deviceList.getRows().get(position).getTitle());
      }
    });
  }

  /**
   * Locations at or beyond the row count are ignored; others scroll with animation.
   */
  public void scrollPage(int location){
    if (location<deviceList.getRows().size()) {
      deviceViewPager.setCurrentItem(location, true);
    }
  }

  /**
   * Takes effect only if called before initView, which hands the list to the adapter.
   */
  public void setDeviceList(DeviceList deviceList) {
    this.deviceList = deviceList;
  }

  /**
   * Also used as the adapter's context and as the host of the alert dialog.
   */
  public void setContext(BaseActivity context){
    mContext = context;
  }
}
