/*
 * Collects an IMEI or device number and passes it to AddDevice.addDevice when the title-bar "next"
 * button is tapped. Empty input is ignored silently, except that a burst of quick taps eventually
 * shows an input hint.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.subview.AddDevice;
import com.belnovex.boxmanager.views.MInput;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.mInputSn)
    MInput mInputSn;

    /**
     * Time of the last counted empty-input tap, or 0 when no burst is in progress.
     */
    long lastTime = 0;
    /**
     * Number of quick empty-input taps counted in the current burst.
     */
    int count = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        initTitle("添加设备");

        setRightButton("下一步", new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                long tempTime = System.currentTimeMillis();
                // With empty input, taps less than a second apart are counted: the first sets
                // count to 1, and the seventh quick tap finds count at 6, above 5, so it shows the
                // hint and resets. A gap of a second or more resets the burst without counting
                // that tap.
                if (TextUtils.isEmpty(mInputSn.getText())) {
                    if (count > 5 && (tempTime - lastTime < 1000)) {
                        showToast("请输入正确的IMEI/设备编号");
                        count = 0;
                        lastTime = 0;
                        return;
                    }
                    if (lastTime > 0 && (tempTime - lastTime >= 1000)) {
                        count = 0;
                        lastTime = 0;
                    } else {
                        count++;
                        lastTime = tempTime;
                    }
                    return;
                }

                AddDevice.addDevice(mContextAc, mInputSn.getText());
            }
        });
    }

    public static void entrance(Activity context) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
