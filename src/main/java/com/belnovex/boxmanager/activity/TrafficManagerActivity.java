/*
 * Loads renew items for the ids in deviceIds and shows them in a list between a header (device
 * name, serial, maturity) and a footer holding the confirm button. A list tap records the chosen
 * item index, and the button then posts an Alipay order for that item. The order response is
 * stored in paymentItemBean before permissions are checked. Once READ_PHONE_STATE and
 * WRITE_EXTERNAL_STORAGE are both held, runAlipay calls the Alipay SDK on a worker thread, and
 * mHandler turns the returned status into an alert on the UI thread. A pull to refresh rebuilds
 * the header, footer and adapter from a fresh response.
 */
package com.belnovex.boxmanager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.PaymentItemAdapter;
import com.belnovex.boxmanager.bean.DevicePaymentBean;
import com.belnovex.boxmanager.bean.PaymentItemBean;
import com.belnovex.boxmanager.bean.subbean.DeviceDetail;
import com.belnovex.boxmanager.bean.subbean.RenewItemVOList;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestOrder;
import com.belnovex.boxmanager.sdk.alipay.PayResult;
import com.belnovex.boxmanager.views.ProgressButton;
import com.belnovex.boxmanager.views.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Renewal screen for one device or several chosen ones: lists renew items from the server, sends
 * the chosen item to an order request, then hands the returned order string to the Alipay SDK.
 */
public class TrafficManagerActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    final String TAG = TrafficManagerActivity.class.getSimpleName();
    @BindView(R.id.uilv_listview)
    ListView uilvListview;
    @BindView(R.id.uisrl_refresh)
    SmartRefreshLayout uisrlRefresh;
    /**
     * Set only when started through the single-device entrance, and null for the id-list entrance;
     * the header text checks for that null.
     */
    private DeviceDetail deviceDetail;
    /**
     * The id sent to v/getDeviceItem and v/payItem: one device's, or the chosen devices' joined
     * with commas, e.g. "3,7".
     */
    private String deviceIds;
    protected RetrofitRequestOrder requestOrder;
    /**
     * Latest renew-item response, whose item list onClick indexes. The button that triggers
     * onClick is in the footer added by that same response, so the bean is already set when it is
     * pressed.
     */
    DevicePaymentBean devicePaymentBean;
    /**
     * Order response whose Alipay order string runAlipay passes to the SDK. It is written before
     * getPermission, so a later permission grant pays this order.
     */
    PaymentItemBean paymentItemBean;

    View lv_headerView, lv_footerView;
    HeadViewHolder headHolder;
    FootViewHolder footViewHolder;
    PaymentItemAdapter adapter;


    /**
     * Adapter index of the chosen renew item. It starts at 0, so the first item is paid if the
     * user never taps the list.
     */
    int choicePayment = 0;
    int chodePayWay = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_traffic_manager;
    }

    @Override
    public void initView() {
        initTitle("服务天数");
        // Must match the keys used in entrance(); with neither extra, getId() fails on null.
        deviceDetail = (DeviceDetail) getIntent().getSerializableExtra("DEVICE");
        ArrayList<String> ids = getIntent().getStringArrayListExtra("DEVICE_IDS");
        // Example: ids ["3","7"] give "3,7", while a single DeviceDetail with id 12 gives "12".
        deviceIds = ids != null ? TextUtils.join(",", ids) : deviceDetail.getId() + "";
        requestOrder = new RetrofitRequestOrder(this);
        // The header creator is a static setting on SmartRefreshLayout, not a setting on
        // uisrlRefresh alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.gray);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        // Only pull-down is enabled, and each pull re-runs requestDate.
        uisrlRefresh.setEnableLoadMore(false);
        uisrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestDate();
            }
        });
        requestDate();
    }

    /**
     * Fetches renew items for deviceIds and rebuilds the list around them. It runs at start and on
     * every pull-down, so everything it attaches is first removed or replaced.
     */
    private void requestDate() {
        requestDevice.deviceTraffic(deviceIds, new MySubscriber<DevicePaymentBean>() {
            @Override
            protected void onResp(DevicePaymentBean devicePaymentBean) {
                super.onResp(devicePaymentBean);

                uisrlRefresh.finishRefresh();
                TrafficManagerActivity.this.devicePaymentBean = devicePaymentBean;
                // Removing the previous header and footer keeps a second response from stacking
                // two of each above and below the list.
                if (lv_headerView != null) {
                    uilvListview.removeHeaderView(lv_headerView);
                }
                if (lv_footerView != null) {
                    uilvListview.removeFooterView(lv_footerView);
                }
                lv_headerView = LayoutInflater.from(mContextAc).inflate(R.layout.lvhead_payment, null);
                headHolder = new HeadViewHolder(lv_headerView);
                // The header takes list position 0, which is why item clicks subtract one from the
                // position.
                uilvListview.addHeaderView(lv_headerView);
                lv_footerView = LayoutInflater.from(mContextAc).inflate(R.layout.lvfoot_payment, null);
                uilvListview.addFooterView(lv_footerView);
                // New holders replace the old ones, so headHolder and footViewHolder point at the
                // views just added to the list.
                footViewHolder = new FootViewHolder(lv_footerView);

                // Without a DeviceDetail the header shows a device count taken from the ids, e.g.
                // "3,7" splits into 2, and the serial line is left empty.
                headHolder.uitvDeviceName.setText(deviceDetail == null ? "共" + deviceIds.split(",").length + "台设备" : deviceDetail.getTitle() + "");
                headHolder.uitvSn.setText(deviceDetail == null ? "" : deviceDetail.getSn());
                headHolder.uitvLastDays.setText(devicePaymentBean.getMaturity());

                footViewHolder.btnOk.setOnClickListener(TrafficManagerActivity.this);
                adapter = new PaymentItemAdapter(mContextAc, devicePaymentBean.getRenewItemVOList());
                // setAdapter runs after the header and footer are added, so both wrap the new item
                // list.
                uilvListview.setAdapter(adapter);
                uilvListview.setDividerHeight(0);
                uilvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        Log.i("position", "" + position);
                        // Position counts the header, so the first renew item (position 1) gives
                        // 0. A tap on the header gives -1 and a tap on the footer gives the item
                        // count; onClick rejects both.
                        choicePayment = position - 1;
                        adapter.setChoice(choicePayment);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Ignores the tap when the index is outside the current item list, such as -1 from
                // a header tap.
                if (choicePayment < 0 || choicePayment >= devicePaymentBean.getRenewItemVOList().size()) {
                    return;
                }
                // The server gets the device id string, the chosen item's id as text and the fixed
                // payment type "AliPay".
                requestOrder.payItem(deviceIds, ((RenewItemVOList) devicePaymentBean.getRenewItemVOList().get(choicePayment)).getId() + "", "AliPay", new MySubscriber<PaymentItemBean>() {
                    @Override
                    protected void onResp(PaymentItemBean paymentItemBean) {
                        super.onResp(paymentItemBean);
                        TrafficManagerActivity.this.paymentItemBean = paymentItemBean;
                        // Payment starts only from here, after the order string has been stored.
                        getPermission();
                    }
                });
                break;
        }
    }

    /**
     * Single-device start, where the header shows this device's title and serial. The context is
     * cast to Activity, so any other kind of context throws ClassCastException.
     */
    public static void entrance(Context context, DeviceDetail deviceDetail) {
        Intent intent = new Intent(context, TrafficManagerActivity.class);
        intent.putExtra("DEVICE", deviceDetail);
        android.support.v4.app.ActivityCompat.startActivity((Activity) context, intent, null);
    }

    /**
     * Renewal of the devices chosen in ChoiceDeviceForChargeActivity, by their ids.
     */
    public static void entrance(Context context, ArrayList<String> deviceIds) {
        Intent intent = new Intent(context, TrafficManagerActivity.class);
        intent.putStringArrayListExtra("DEVICE_IDS", deviceIds);
        android.support.v4.app.ActivityCompat.startActivity((Activity) context, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills uilvListview and uisrlRefresh through TrafficManagerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Holds the header's views, and is built once per response from that response's inflated
     * header.
     */
    static class HeadViewHolder {
        @BindView(R.id.uitv_device_name)
        TextView uitvDeviceName;
        @BindView(R.id.uitv_sn)
        TextView uitvSn;
        @BindView(R.id.uitv_last_days)
        TextView uitvLastDays;
        @BindView(R.id.ll_content_main)
        LinearLayout llContentMain;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's views, including the confirm button whose clicks reach onClick.
     */
    class FootViewHolder {
        @BindView(R.id.uiiv_choice_alipay)
        ImageView uiivChoiceAlipay;
        @BindView(R.id.uirl_alipay)
        RelativeLayout uirlAlipay;
        @BindView(R.id.uiiv_choice_wechat)
        ImageView uiivChoiceWechat;
        @BindView(R.id.uirl_wechat)
        RelativeLayout uirlWechat;
        @BindView(R.id.ll_content_main)
        LinearLayout llContentMain;
        @BindView(R.id.btn_ok)
        ProgressButton btnOk;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Both permissions must be granted before runAlipay, and getPermission and
     * onPermissionsGranted each check the full set.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Pays at once when both permissions are already held. Otherwise it asks for them with request
     * code 1, and the result reaches onPermissionsGranted or onPermissionsDenied through
     * onRequestPermissionsResult.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(TrafficManagerActivity.this, permissions)) {
            runAlipay();
        } else {
            EasyPermissions.requestPermissions(TrafficManagerActivity.this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Called for the granted part as well: the payment waits for both.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            runAlipay();
        }
    }

    /**
     * On denial nothing happens. Pressing the button again sends a new order request and goes
     * through getPermission again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Message code that runAlipay's worker uses to hand the SDK result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Each status below picks one alert. Status 6001 shows none, and any status
                    // not listed falls into the generic error alert.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showAlert(TrafficManagerActivity.this, "支付成功", false, new MyAlertDialog.DialogCallBack() {
                            @Override
                            public void clickOk() {
                                // Closing after the success alert means this screen finishes
                                // itself only on status 9000.
                                finish();
                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showAlert(mContextAc, "正在处理中，支付结果未知，请稍后查询", null);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            showAlert(mContextAc, "订单支付失败", null);
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            showAlert(mContextAc, "重复请求", null);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            showAlert(mContextAc, "网络连接出错", null);
                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            showAlert(mContextAc, "支付结果未知，请稍后查询", null);
                        } else {
                            showAlert(mContextAc, "支付错误", null);
                        }
                    }
                    break;
                }
            }
        }

    };
    private void runAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TrafficManagerActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on this worker
                // thread instead of the UI thread.
                Map<String, String> result = alipay.payV2(paymentItemBean.getAlipaySdk(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler so the alert is shown on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
