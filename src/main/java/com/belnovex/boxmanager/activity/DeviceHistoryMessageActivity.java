/*
 * Shows one device's alarm history in four tabs, all backed by MessageListFragment, and marks that
 * device's messages as read when opened. initView fills tags and clazz before calling
 * super.initView. setPositionExtra gives each tab's bundle the same device id and an empty type.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.fragment.MessageListFragment;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;

public class DeviceHistoryMessageActivity extends BaseTabActivity {
    private int deviceId;

    public static void start(Context context, int deviceId) {
        Intent intent = new Intent(context, DeviceHistoryMessageActivity.class);
        intent.putExtra("data", deviceId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("历史报警消息");
        // The device id is -1 when the extra is missing.
        deviceId = getIntent().getIntExtra("data", -1);
        tags = new String[]{"全部", "温度", "电量", "离线"};
        clazz = new Class[tags.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = MessageListFragment.class;
        }
        super.initView();
        // Marks all messages for this device as read, passing empty strings for the other two
        // filters. The response is not used.
        requestBase.setAllMessageToRead(deviceId, "", "", new SilentSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
            }
        });
    }

    @Override
    protected void setPositionExtra(int position, Bundle bundle) {
        bundle.putInt("data", deviceId);
        bundle.putString("type", "");
    }
}
