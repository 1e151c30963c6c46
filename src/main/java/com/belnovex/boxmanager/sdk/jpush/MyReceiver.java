/*
 * Dispatches on the broadcast action, and any action other than the three checked here is ignored.
 * messageCount is static, so the badge count exists only as long as the process does and starts
 * again at 0 after a restart.
 */
package com.belnovex.boxmanager.sdk.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.belnovex.boxmanager.activity.MessageDetailActivity;
import com.belnovex.boxmanager.bean.RxBus.JpushMsg;
import com.belnovex.boxmanager.util.RxBus;

import cn.jpush.android.api.JPushInterface;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 极光推送的接收器：消息到达时未读数加一、设置桌面角标并发 JpushMsg 让报警列表刷新；
 * 点开通知时打开这条消息的详情。推送的附加字段是 {"id":消息id,"type":"WARN"或"NOTICE","category":分类}。
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * 桌面角标上的未读数，MessageDeviceActivity 关闭时按服务器的未读总数校正。
     */
    public static int messageCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // Each broadcast of either received action adds one, and the badge is redrawn with the
            // running total.
            messageCount++;
            ShortcutBadger.applyCount(context, messageCount);
            RxBus.get().post(new JpushMsg());
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // Gson returns null for a null string, so a notification opened without the extra
            // field fails when extra.id is read.
            PushExtra extra = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), PushExtra.class);
            MessageDetailActivity.entrance(context, extra.id, extra.type, extra.category);
        }
    }

    /**
     * Gson fills these fields by matching their names to the keys of the extra JSON.
     */
    static class PushExtra {
        int id;
        String type;
        String category;
    }
}
