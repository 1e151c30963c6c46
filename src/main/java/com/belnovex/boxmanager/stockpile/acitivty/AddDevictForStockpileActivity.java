/*
 * The admin's stock screen. An SN that is typed or scanned is checked by verification, which
 * stores the returned device and shows its SN and state. Import, export to a seller, export to a
 * customer and latest alarms all act on that stored device and are refused until one exists.
 * Export first fetches the seller or customer list, offers it in a picker and then sends
 * exportStockpile. A successful import or export calls verify again, so the shown state is
 * refreshed.
 */
package com.belnovex.boxmanager.stockpile.acitivty;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.AlarmLatestActivity;
import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.activity.CaptureActivity;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.manager.Constants;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.stockpile.bean.DepartmentBean;
import com.belnovex.boxmanager.stockpile.bean.VerificationBean;

import java.util.List;

/**
 * 库存管理（管理员账号的首页）：扫码或输入SN查询设备，入库，出库到经销商或客户
 */
public class AddDevictForStockpileActivity extends BaseActivity {
    EditText etSN;
    TextView tvState;
    /**
     * Null until a verification succeeds, and cleared at the start of each verify, so the actions
     * never use a device from an earlier SN while a new check is pending or after it has failed.
     */
    VerificationBean device;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_stockpile;
    }

    @Override
    public void initView() {
        initTitle("库存管理", false);
        setRightButton("退出登录", v -> AppManager.logout(this));
        etSN = findViewById(R.id.etSN);
        tvState = findViewById(R.id.tvState);
        // A scan result that comes back with Constants.REQUEST_SCAN is handled in
        // onActivityResult, which fills etSN and verifies it.
        findViewById(R.id.btnScan).setOnClickListener(v -> CaptureActivity.start(this, true));
        findViewById(R.id.btnCheck).setOnClickListener(v -> verify());
        findViewById(R.id.btnImport).setOnClickListener(v -> {
            if (checkDevice()) {
                LoginInfo admin = AppManager.getLoginInfo();
                // The import is recorded under the logged-in admin's id and name.
                requestDevice.importToStockpile(admin.getAdminId(), admin.getAdminName(), device.getDeviceSN(), new MySubscriber<VerificationBean>() {
                    @Override
                    protected void onResp(VerificationBean bean) {
                        super.onResp(bean);
                        showToast("入库成功");
                        // The re-check reads etSN again rather than using the stored device, so if
                        // the field was edited in the meantime, the new text is what gets queried.
                        verify();
                    }
                });
            }
        });
        findViewById(R.id.btnExportSaler).setOnClickListener(v -> {
            if (checkDevice()) {
                requestDevice.getSellerList(new DepartmentSubscriber(true));
            }
        });
        findViewById(R.id.btnExportBuyer).setOnClickListener(v -> {
            if (checkDevice()) {
                requestDevice.getCustomerList(new DepartmentSubscriber(false));
            }
        });
        findViewById(R.id.btnAlarm).setOnClickListener(v -> {
            if (checkDevice()) {
                AlarmLatestActivity.Companion.entrance(this, String.valueOf(device.getDeviceId()));
            }
        });
    }

    private boolean checkDevice() {
        if (device == null) {
            showToast("请先查询设备");
            return false;
        }
        return true;
    }

    private void verify() {
        String sn = etSN.getText().toString().trim();
        // A blank or whitespace-only SN stops here, and the previously verified device stays
        // selected.
        if (TextUtils.isEmpty(sn)) {
            showToast("请输入设备SN");
            return;
        }
        // Clearing before the request means a failed verification leaves no device, and the
        // actions stay blocked until a later check succeeds.
        device = null;
        tvState.setText("请先查询设备");
        requestDevice.verification(sn, new MySubscriber<VerificationBean>() {
            @Override
            protected void onResp(VerificationBean bean) {
                super.onResp(bean);
                device = bean;
                tvState.setText("SN：" + bean.getDeviceSN() + "\n状态：" + bean.getStatusName());
            }
        });
    }

    /**
     * 经销商/客户列表到达后弹出选择，选中后出库
     */
    class DepartmentSubscriber extends MySubscriber<List<DepartmentBean>> {
        boolean saler;

        DepartmentSubscriber(boolean saler) {
            this.saler = saler;
        }

        @Override
        protected void onResp(final List<DepartmentBean> list) {
            super.onResp(list);
            // The names are taken in list order, so the index the picker reports maps straight
            // back to list.get(which). Example: two departments give a two-item picker; an empty
            // list opens a dialog with no items.
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = list.get(i).getName();
            }
            new AlertDialog.Builder(mContextAc)
                    .setTitle(saler ? "选择经销商" : "选择客户")
                    .setItems(names, (dialog, which) -> exportTo(String.valueOf(list.get(which).getId()), saler))
                    .show();
        }
    }

    private void exportTo(String id, boolean saler) {
        LoginInfo admin = AppManager.getLoginInfo();
        // The chosen id goes into the seller slot or the customer slot, with the other left empty,
        // and it is also passed as the last id in both cases. Example: seller 12 sends ("12", "",
        // "12"), and customer 7 sends ("", "7", "7").
        requestDevice.exportStockpile(admin.getAdminId(), admin.getAdminName(), String.valueOf(device.getDeviceId()), device.getDeviceSN(),
                saler ? id : "", saler ? "" : id, id, new MySubscriber<BaseBean>() {
                    @Override
                    protected void onResp(BaseBean baseBean) {
                        super.onResp(baseBean);
                        showToast("出库成功");
                        verify();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is handled; a cancelled scan leaves the field and the stored
        // device unchanged.
        if (requestCode == Constants.REQUEST_SCAN && resultCode == RESULT_OK) {
            etSN.setText(data.getStringExtra(Constants.QRCODE_DATA));
            verify();
        }
    }

    public static void entrance(BaseActivity activity) {
        activity.startActivity(new Intent(activity, AddDevictForStockpileActivity.class));
    }
}
