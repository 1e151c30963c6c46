/*
 * Fragment whose content is fragment_device_detail, handed to the base class through getLayoutRes;
 * setDeviceID keeps a device ID string, which stays empty until it is set.
 */
package com.belnovex.boxmanager.MainView.views;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.fragment.BaseFragment;

public class DeviceDetailFragment extends BaseFragment{

    String deviceID ="";

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_detail;
    }

    @Override
    public void initView() {
    }
}
