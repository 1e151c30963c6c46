/*
 * Shows one message's detail as a single-row list and marks the message read on the server.
 * entrance() packs the message id, the category and, in one overload, a type into the intent;
 * initView() reads them back, picks the title and header text, builds the adapter and calls
 * loadData(). On the WARN path the mark-read request runs inside the detail callback. Other types
 * send it right after the detail request when the id is positive, and also retitle from the
 * server's category and reveal the device-detail button. Each mark-read response posts
 * ReadDeviceAbnormalInfo with the intent's category on RxBus.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.bean.RxBus.ReadDeviceAbnormalInfo;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.VH.MessageDetailVH;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseListActivity {


    /**
     * Values of the "type" extra; only TYPE_WARN is ever compared against, so a missing type or
     * any other value, TYPE_NOTICE included, takes the notice path.
     */
    public static final String TYPE_WARN = "WARN", TYPE_NOTICE = "NOTICE";
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.btnDeviceDetail)
    TextView btnDeviceDetail;
    /**
     * Stays 0 when the intent lacks MESSAGE_ID; loadData() then skips the mark-read request
     * because it checks for a positive id.
     */
    int messageId = 0;
    private String type;
    private String category;
    private int deviceId;


    /**
     * Leaves "type" unset, so the screen reads it as null and behaves as a notice.
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context.
     */
    public static void entrance(Context context, int messageId, String category) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("MESSAGE_ID", messageId);
        intent.putExtra("category", category);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void entrance(Context context, int messageId, String type, String category) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("MESSAGE_ID", messageId);
        intent.putExtra("category", category);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void initView() {
        super.initView();
        messageId = getIntent().getIntExtra("MESSAGE_ID", 0);
        deviceId = getIntent().getIntExtra("deviceId", -1);
        type = getIntent().getStringExtra("type");
        category = getIntent().getStringExtra("category");
        // A fixed title is set first; setTitleWithCategory() replaces it only for a recognised
        // category.
        initTitle("消息详情");
        setTitleWithCategory(category);
        if (TextUtils.equals(type, TYPE_WARN)) {
            tvDes.setText("报警详情");
        } else {
            tvDes.setText("消息详情");
        }

        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(16f)));

        adapter = new BaseAdapter<MessageDetailVH, MessageListRows>() {
            @NonNull
            @Override
            public MessageDetailVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MessageDetailVH(parent, type);
            }
        };
        recyclerView.setAdapter(adapter);
        loadData(true);
    }

    private void setTitleWithCategory(String category) {
        // A null or empty category, or one not listed below, leaves the current title in place.
        // Categories lng-lat, lng-lat-set and offline choose between a warn title and a notice
        // title by type; each other listed category maps to one title. For example, "offline" with
        // type WARN gives the offline-alarm title, and with no type the shutdown-reminder title.
        if (!TextUtils.isEmpty(category))
            switch (category) {
                case "lng-lat":
                case "lng-lat-set":
                    if (TextUtils.equals(type, TYPE_WARN)) {
                        initTitle("位置异常报警");
                    } else {
                        initTitle("安全围栏修改提醒");
                    }
                    break;
                case "electric":
                    initTitle("电量异常报警");
                    break;
                case "maturity":
                    initTitle("服务天数报警");
                    break;
                case "power":
                    initTitle("电源状态提醒");
                    break;
                case "offline":
                    if (TextUtils.equals(type, TYPE_WARN)) {
                        initTitle("离线异常报警");
                    } else {
                        initTitle("关机提醒");
                    }
                    break;
                case "temperature":
                    initTitle("温度异常报警");
                    break;
                case "humidity":
                    initTitle("湿度异常报警");
                    break;
                case "frequency":
                    initTitle("数据记录修改提醒");
                    break;
                case "scene":
                    initTitle("应用场景修改提醒");
                    break;
                case "offset":
                    initTitle("修正值修改提醒");
                    break;
                case "titel":
                    initTitle("设备名称修改提醒");
                    break;
                case "img":
                    initTitle("设备图标修改提醒");
                    break;
            }
    }

    @Override
    protected void loadData(boolean isShowLoading) {
        // For WARN messages the mark-read request is chained inside the detail callback, so it
        // starts only once the detail has come back.
        if (TextUtils.equals(type, TYPE_WARN)) {
            requestBase.getMessageDetail(messageId, new MySubscriber<MessageListRows>() {

                @Override
                protected void onResp(MessageListRows bean) {
                    // The adapter takes a list, so the single detail bean is wrapped in a
                    // one-element list that replaces any previous content.
                    List<MessageListRows> list = new ArrayList<>();
                    list.add(bean);
                    adapter.resetData(list);
                    if (messageId > 0) {
                        requestBase.setMessageToRead(messageId + "", new MySubscriber() {
                            @Override
                            protected void onResp(Object obj) {
                                // Posts the category taken from the intent, not from the response,
                                // so subscribers learn which category had a message read.
                                RxBus.get().post(new ReadDeviceAbnormalInfo(category));
                                super.onResp(obj);
                            }
                        });
                    }
                }
            });
        } else {
            requestBase.getMessageDetail(messageId,new MySubscriber<MessageListRows>() {

                @Override
                protected void onResp(MessageListRows bean) {
                    List<MessageListRows> list = new ArrayList<>();
                    list.add(bean);
                    adapter.resetData(list);
                    // Unlike the warn path, the notice path retitles from the category in the
                    // response, which can differ from the one in the intent.
                    setTitleWithCategory(bean.getCategory());
                    // The device-detail button is revealed only on the notice path, and it opens
                    // DeviceDetailActivity with the device id and name from the response.
                    btnDeviceDetail.setVisibility(View.VISIBLE);
                    btnDeviceDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DeviceDetailActivity
                                    .entrance(MessageDetailActivity.this, bean.getDeviceId(), bean.getDeviceName());
                        }
                    });
                }
            });
            // Here the mark-read request goes out right after the detail request, without waiting
            // for its response.
            if (messageId > 0) {
                requestBase.setMessageToRead(messageId + "", new MySubscriber() {
                    @Override
                    protected void onResp(Object obj) {
                        RxBus.get().post(new ReadDeviceAbnormalInfo(category));
                        super.onResp(obj);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_detail;
    }

}
