/*
 * Edits five alarm switches for one device, which arrives as JSON in the "data" extra. initView
 * parses it into mDeviceInfo, sets each switch on when its alarm field equals 1, and only then
 * attaches this class as the change listener. Any toggle marks the screen as changed. Leaving the
 * screen through the hardware back button or the title back button then either finishes at once or
 * first saves all five switch states.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.views.SwitchButton;

public class DeviceAbnormalSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switchButtonTemp)
    SwitchButton switchButtonTemp;
    @BindView(R.id.switchButtonHum)
    SwitchButton switchButtonHum;
    @BindView(R.id.switchButtonElectric)
    SwitchButton switchButtonElectric;
    @BindView(R.id.switchButtonService)
    SwitchButton switchButtonService;
    @BindView(R.id.switchButtonLoc)
    SwitchButton switchButtonLoc;

    private DeviceInfo mDeviceInfo;
    /**
     * Set by any toggle, even one undone later, and never reset, so one flip is enough to trigger
     * a save.
     */
    private boolean   bChangeSwitchButton;

    public static void start(Context context, String strData) {
        Intent intent = new Intent(context, DeviceAbnormalSettingActivity.class);
        intent.putExtra("data", strData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_abnormal_setting;
    }

    @Override
    public void onBackPressed() {
        // With changes, finish() happens only in the save's onResp. If the save fails, its error
        // is shown and the screen stays open.
        if (bChangeSwitchButton) {
            postAbnormalSetting();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {
        initTitle("报警设置");

        // Sends the title-bar back button through onBackPressed so that both exits follow the same
        // save rule.
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String strData = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        mDeviceInfo = gson.fromJson(strData, DeviceInfo.class);

        // The switches are set before the listeners are attached; reversing the order would mark
        // every screen as changed on open.
        switchButtonTemp.setChecked(mDeviceInfo.getAlarmTemperature() == 1);
        switchButtonHum.setChecked(mDeviceInfo.getAlarmHumidity() == 1);
        switchButtonElectric.setChecked(mDeviceInfo.getAlarmElectric() == 1);
        // The service switch shows and saves the device's network alarm field.
        switchButtonService.setChecked(mDeviceInfo.getAlarmNetwork() == 1);
        switchButtonLoc.setChecked(mDeviceInfo.getAlarmLnglat() == 1);

        switchButtonTemp.setOnCheckedChangeListener(this);
        switchButtonHum.setOnCheckedChangeListener(this);
        switchButtonElectric.setOnCheckedChangeListener(this);
        switchButtonService.setOnCheckedChangeListener(this);
        switchButtonLoc.setOnCheckedChangeListener(this);
    }

    private boolean hasDeviceControllerPermission() {
        return (mDeviceInfo.getManage() != 0 || mDeviceInfo.getControl() != 0);
    }

    private void postAbnormalSetting() {
        // Each switch becomes 1 or 0, in the order temp, hum, service, electric, loc, which
        // differs from the field order, so match it to saveDeviceAlarm's parameters when editing.
        // For example, only temperature on sends 1,0,0,0,0.
        requestDevice.saveDeviceAlarm(
                mDeviceInfo.getId(),
                switchButtonTemp.isChecked() ? 1 : 0,
                switchButtonHum.isChecked() ? 1 : 0,
                switchButtonService.isChecked() ? 1 : 0,
                switchButtonElectric.isChecked() ? 1 : 0,
                switchButtonLoc.isChecked() ? 1 : 0,
                new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean baseBean) {
                        finish();
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Neither the switch nor its new state is checked; any change counts.
        bChangeSwitchButton = true;
    }
}
