/*
 * Shows one device's details by passing the device id from the intent to DeviceDetailView. The
 * view reloads on every restart, so returning from another screen refreshes it. The top-right
 * button opens DeviceOptionActivity for the same id.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.BindView;

import com.belnovex.boxmanager.MainView.views.DeviceDetailView;
import com.belnovex.boxmanager.R;

public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.detailView)
    DeviceDetailView deviceDetailView;
    /**
     * Defaults to 0 when the intent has no DEVICE_ID, and loadData receives it without a check.
     */
    int deviceId = 0;

    @Override
    public void initView() {
        initTitle("设备详情");
        getIntent().getStringExtra("DEVICE_NAME");
        deviceId = this.getIntent().getIntExtra("DEVICE_ID", 0);
        setRightButton(R.mipmap.icon_set_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceOptionActivity.entrance(DeviceDetailActivity.this, deviceId);
            }
        });
        deviceDetailView.loadData(deviceId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from the stopped state, for example after
        // DeviceOptionActivity closes, so changes made there are shown.
        deviceDetailView.loadData(deviceId);
    }

    public static void entrance(Context context, int deviceID, String deviceName) {
        Intent in = new Intent(context, DeviceDetailActivity.class);
        in.putExtra("DEVICE_ID", deviceID);
        // A null name is stored as an empty string.
        in.putExtra("DEVICE_NAME", deviceName == null ? "" : deviceName);
        // An Activity caller starts this screen for a result with request code 111; any other
        // context uses a plain start.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)context, in, 111, null);
        } else {
            context.startActivity(in);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_detail;
    }
}
