/*
 * Loads the device list and, if it is non-empty, shows it with checkboxes, a select-all toggle in
 * the title bar and a bottom button that counts the ticked devices. Tapping the button collects
 * the ids of ticked devices from the adapter, and an empty selection only shows a toast. An empty
 * list hides the list view and shows the empty layout instead.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.DeviceListChargeAdapter;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.retrofit.MySubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists devices with checkboxes. The ids of the ticked devices are passed to
 * TrafficManagerActivity.
 */
public class ChoiceDeviceForChargeActivity extends BaseActivity {

    DeviceListChargeAdapter adapter;
    List<DeviceInfo> deviceList;

    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;

    @BindView(R.id.uilv_listview)
    ListView uilvListview;

    @BindView(R.id.uibu_charge)
    Button uibuCharge;

    @BindView(R.id.uirl_bottom)
    RelativeLayout uirl_bottom;

    @Override
    public void initView() {
        initTitle("选择设备");
        uibuCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on adapter, which is assigned in onResp once a non-empty list has
                // arrived.
                ArrayList<String> list = adapter.getIdsOfChoicList();
                if (list.size() <= 0) {
                    showToast("请勾选设备");
                    return;
                }
                TrafficManagerActivity.entrance(mContextAc, list);
            }
        });
        requestDevice.deviceList(new MySubscriber<List<DeviceInfo>>() {

            /**
             * 响应成功
             */
            @Override
            protected void onResp(List<DeviceInfo> data) {
                super.onResp(data);
                Log.i("HTTP", "" + data);
                deviceList = data;
                // A non-empty list builds the adapter and the select-all button, while an empty
                // one swaps the list for the empty layout. size() is read directly, so data must
                // be non-null.
                if (deviceList.size() > 0) {
                    setRightButton("全选", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button's own label holds the toggle state. 全选 means the next tap
                            // selects all with setChoice(1), any other label clears the selection
                            // with setChoice(2), and the label flips on each tap.
                            if (btnRight.getText().toString().equals("全选")) {
                                adapter.setChoice(1);
                                btnRight.setText("不选");
                            } else {
                                adapter.setChoice(2);
                                btnRight.setText("全选");
                            }
                        }
                    });
                    uirl_bottom.setVisibility(View.VISIBLE);
                    adapter = new DeviceListChargeAdapter(ChoiceDeviceForChargeActivity.this, deviceList);
                    uilvListview.setAdapter(adapter);
                    adapter.setChoicListener(new DeviceListChargeAdapter.ChoiceListener() {
                        @Override
                        public void choiceHadChanged(int changedNumber, int totalNumber) {
                            // The label shows the count passed as changedNumber, for example "立即充值(3)".
                            uibuCharge.setText("立即充值(" + changedNumber + ")");
                        }
                    });
                } else {
                    uilvListview.setVisibility(View.GONE);
                    layEmpty.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * ct is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void entrance(Context ct) {
        Intent intent = new Intent(ct, ChoiceDeviceForChargeActivity.class);
        ActivityCompat.startActivity((Activity) ct, intent, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_choice_device_charge;
    }

}
