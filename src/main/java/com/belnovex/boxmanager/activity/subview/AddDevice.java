/*
 * Checks a scanned or typed device serial number with the server, then either continues the
 * binding flow or explains why it cannot. When the device belongs to no one, it opens the
 * scene-choice screen for that serial; otherwise it shows a one-button failure dialog.
 */
package com.belnovex.boxmanager.activity.subview;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.ChoiceSceneActivity;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

public class AddDevice {

    public static void addDevice(BaseActivity context, String sn) {
        context.requestDevice.checkDevice(sn, new MySubscriber<DeviceInfo>() {
            @Override
            protected void onResp(DeviceInfo data) {
                super.onResp(data);
                // A belong value of 0 means the device is unbound. A value of 1 selects the "you
                // already bound this device" text, and any other value selects the "bound by
                // someone else" text.
                if (data.getDeviceBelong() == 0) {
                    ChoiceSceneActivity.entrance(context, sn);
                } else {
                    String content = "";
                    if (data.getDeviceBelong() == 1) {
                        content = "您已绑定该设备";
                    } else {
                        content = "该设备已被绑定";
                    }
                    MyAlertDialog alertDialog = new MyAlertDialog(context, "添加失败", content);
                    alertDialog.setButton("知道了", "");
                    alertDialog.showDialog();
                }
            }
        });
    }
}
