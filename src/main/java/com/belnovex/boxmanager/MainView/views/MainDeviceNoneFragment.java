/*
 * Shows the empty-device screen, whose add button opens the capture activity so the user can add a
 * device.
 */
package com.belnovex.boxmanager.MainView.views;

import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.CaptureActivity;
import com.belnovex.boxmanager.fragment.BaseFragment;

public class MainDeviceNoneFragment extends BaseFragment {

  @OnClick(R.id.btnAddDevice)
  public void onViewClicked() {
    // The false argument is passed through to CaptureActivity.start unchanged.
    CaptureActivity.start(getActivity(),false);
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_main_device_none;
  }

  @Override public void initView() {

  }
}
