/*
 * Tests the stockpile screen that an admin account reaches on sign-in. A device record exists
 * because the server takes a report for the SN. The screen looks up an SN, puts it in stock, and
 * takes it out to a buyer picked from a dialog. A failed lookup clears the last device, so import
 * is refused.
 */
package com.belnovex.boxmanager;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.belnovex.boxmanager.activity.AlarmLatestActivity;
import com.belnovex.boxmanager.stockpile.acitivty.AddDevictForStockpileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The stockpile screen of admin accounts. */
public class StockpileTest extends AppTestBase {

    private static final String ADMIN = "13900000009";
    private static final String SN = "BX1000017";

    /**
     * Creates the admin with a warehouse name and signs in; an admin lands on the stockpile screen
     * and not the main window.
     */
    private Activity adminSignsIn() {
        server.createAdmin(ADMIN, PASSWORD, "一号仓库");
        Activity stock = next(signIn(ADMIN, PASSWORD).get());
        assertEquals(AddDevictForStockpileActivity.class, stock.getClass());
        return stock;
    }

    @Test
    public void anSnIsCheckedPutInStockAndTakenOutToABuyer() {
        server.report(SN, 4.5, 60, 90);
        Activity stock = adminSignsIn();
        type(stock, R.id.etSN, SN);
        click(stock, R.id.btnCheck);
        assertEquals("SN：" + SN + "\n状态：未入库", text(stock, R.id.tvState));
        click(stock, R.id.btnImport);
        assertEquals("入库成功", toast());
        assertEquals("SN：" + SN + "\n状态：已入库", text(stock, R.id.tvState));
        click(stock, R.id.btnExportBuyer);
        AlertDialog buyers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the first row of the buyer list takes the device out of stock, and the device
        // then records buyer id "11".
        buyers.getListView().performItemClick(null, 0, 0);
        settle();
        assertEquals("出库成功", toast());
        assertEquals("SN：" + SN + "\n状态：已出库", text(stock, R.id.tvState));
        assertEquals("11", server.device(SN).buyerId);
        click(stock, R.id.btnAlarm);
        // The alarm button opens the latest-alarm screen for the current device.
        assertEquals(AlarmLatestActivity.class, next(stock).getClass());
    }

    @Test
    public void anUnknownSnGetsTheServersMessageAndForgetsTheLastDevice() {
        server.report(SN, 4.5, 60, 90);
        Activity stock = adminSignsIn();
        type(stock, R.id.etSN, SN);
        click(stock, R.id.btnCheck);
        type(stock, R.id.etSN, "NOSUCHSN");
        click(stock, R.id.btnCheck);
        assertEquals("设备不存在", toast());
        // The failed lookup drops the earlier device, so the state falls back to the prompt to
        // look one up first.
        assertEquals("请先查询设备", text(stock, R.id.tvState));
        click(stock, R.id.btnImport);
        assertEquals("请先查询设备", toast());
        // Import is refused with no device looked up, so the server's stock value for the SN stays
        // 0.
        assertEquals(0, server.device(SN).stock);
    }
}
