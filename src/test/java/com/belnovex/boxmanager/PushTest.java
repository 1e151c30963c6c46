/*
 * Checks that a custom push message, sent as the broadcast JPushInterface.deliver builds, makes
 * the open main window reload its alarm list and broadcast a launcher badge count. The test first
 * registers a receiver for the badge action in Robolectric's package manager. It then signs in,
 * binds a box and opens the list on tab 2, which starts empty. Next the server records a report
 * for the box, and a warning is pushed whose extras carry the id of the server's first message.
 */
package com.belnovex.boxmanager;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;

import com.belnovex.boxmanager.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Test
    public void aPushedAlarmRefreshesTheAlarmListAndSetsTheLauncherBadge() throws Exception {
        // a launcher that shows badges, as ShortcutBadger looks for one
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addReceiverIfNotPresent(launcher);
        // The receiver answers the badge action only through this filter, so both calls are needed
        // before the app looks for one.
        packages.addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
        box(signedIn(PHONE), "SN1211", 5);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = tab(main, 2).findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        // After this report the store holds at least one message, and its id goes into the push
        // extras below.
        server.report("SN1211", 12, 50, 80);
        JPushInterface.deliver(main, "温度异常报警", "管家盒子1211 温度 12.0℃",
                "{\"id\":" + server.store.messages.get(0).id + ",\"type\":\"WARN\",\"category\":\"temperature\"}");
        // Lets the broadcast and the list reload it starts run before the count is checked.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is taken because others may come before the badge update in the
        // list. One alarm gives badge_count 1.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals(BADGE, badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));
    }
}
