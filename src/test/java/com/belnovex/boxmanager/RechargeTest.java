/*
 * Tests the renewal flow for two bound boxes. renewal ticks both boxes on the recharge list
 * reached from the 我的 tab, then presses the charge button to open the traffic screen. pay presses
 * the pay button, grants the phone-state permission the screen asks for, and lets the work settle.
 * PayTask.answer sets what the payment call returns: left null, the order stays unpaid, and with
 * resultStatus 9000 the success dialog shows. unpaid clears the static field after each test so a
 * paid answer does not carry into the next one.
 */
package com.belnovex.boxmanager;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.belnovex.boxmanager.activity.TrafficManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A phone-sized screen: Robolectric's default one is too short for the lists these screens show. */
@Config(qualifiers = "w360dp-h640dp")
public class RechargeTest extends AppTestBase {

    @After
    public void unpaid() {
        // The field is static, so without this reset a test that sets it would change later tests.
        PayTask.answer = null;
    }

    @Test
    public void twoChosenDevicesReachTheirRenewalItemsAndAnUnpaidOrderLeavesTheirServiceEnd() {
        Activity traffic = renewal();
        String screen = shown(window(traffic));
        // shown joins the texts on screen with line breaks, so an option's length and price appear
        // as the one string 180天\n150.00元.
        assertTrue(screen, screen.contains("共2台设备") && screen.contains("剩余365天") && screen.contains("180天\n150.00元"));
        // The service end is read before paying so the unpaid order can be shown to leave it
        // unchanged.
        long end = server.device("SN0001").serviceEnd;
        tap(window(traffic), "180天");
        pay(traffic);
        assertNotNull(find(dialog(), "订单支付失败"));
        // The test expects only the one order that pay created, so the first value is that order.
        Store.Order order = server.store.orders.values().iterator().next();
        assertEquals(180, order.day);
        assertEquals(2, order.deviceIds.size());
        assertFalse(order.paid);
        assertEquals(end, server.device("SN0001").serviceEnd);
    }

    @Test
    public void aPaidAnswerShowsSuccessAndClosesTheScreen() {
        PayTask.answer = Collections.singletonMap("resultStatus", "9000");
        Activity traffic = renewal();
        pay(traffic);
        View alert = dialog();
        assertNotNull(find(alert, "支付成功"));
        alert.findViewById(R.id.btnOk).performClick();
        assertTrue(traffic.isFinishing());
    }

    /** Two bound devices, both ticked on the recharge list of the "我的" tab, then 立即充值. */
    private Activity renewal() {
        Store.Account me = signedIn(PHONE);
        box(me, "SN0001", 5);
        box(me, "SN0002", 5);
        Activity choice = fromMine(R.id.layRecharge);
        assertTrue(shown(window(choice)).contains("剩余365天"));
        for (String title : new String[]{"管家盒子0001", "管家盒子0002"}) {
            View row = find(window(choice), title);
            assertNotNull("no " + title, row);
            // Climbs from the title's text view to the first ancestor that holds the check box,
            // which is the row that owns the title.
            while (row.findViewById(R.id.uiiv_choice) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.uiiv_choice).performClick();
        }
        // The number in brackets counts the ticked devices, here 2.
        assertEquals("立即充值(2)", text(choice, R.id.uibu_charge));
        click(choice, R.id.uibu_charge);
        return next(choice);
    }

    /** The pay button, then the permissions the screen asks for, granted as the user would. */
    private static void pay(Activity traffic) {
        click(traffic, R.id.btn_ok);
        // The permissions the screen last requested are read back so the same array can be granted
        // and answered.
        String[] asked = Shadows.shadowOf(traffic).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        Shadows.shadowOf(traffic.getApplication()).grantPermissions(asked);
        ((TrafficManagerActivity) traffic).onRequestPermissionsResult(1, asked, new int[asked.length]);
        settle();
    }
}
