/*
 * Lists one device's messages with pull-to-refresh and paging, filtered by a category that two
 * tabs switch between all messages and temperature messages. initView(), onResume(), the refresh
 * and load-more listeners and tab clicks all set the page field and call requestMessageList(). The
 * shared MessageListSubscriber then merges the returned rows into messageList, updates the adapter
 * and the empty view, and sends a mark-read request for every loaded message. When the screen is
 * destroyed it fetches the unread total to update the stored count and the launcher badge.
 */
package com.belnovex.boxmanager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.adapter.MessageListAdapter;
import com.belnovex.boxmanager.bean.MessageListBean;
import com.belnovex.boxmanager.bean.UnreadMessageBean;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.retrofit.MySubscriber;
import com.belnovex.boxmanager.sdk.jpush.MyReceiver;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.util.StringUtil;
import com.belnovex.boxmanager.util.TranslationAnimatiorUtil;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MessageDeviceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.uilv_listview)
    ListView uilvListview;
    @BindView(R.id.uitv_all)
    TextView uitvAll;
    @BindView(R.id.uitv_temp)
    TextView uitvTemp;
    @BindView(R.id.uiview_guiding_position)
    View uiviewGuidingPosition;
    /**
     * 0表示全部消息，1表示受温消息
     */
    int position = 0;
    int screenWidth = 0;
    int eachWidth = 0;
    @BindView(R.id.uisrl_refresh)
    SmartRefreshLayout uisrlRefresh;
    @BindView(R.id.uill_no_message)
    LinearLayout uillNoMessage;
    MessageListAdapter adapter;
    List<MessageListRows> messageList;
    /**
     * Sent as the filter with every list request; it starts from the intent, then becomes null for
     * the all tab or "temperature" for the second tab.
     */
    String category = "";
    /**
     * One-based page to request; the subscriber replaces the list when it is 1 or less and appends
     * otherwise.
     */
    int page = 1;
    String deviceId = "";
    String title = "";


    @Override
    public void initView() {
        category = getIntent().getStringExtra("Category");
        deviceId = getIntent().getStringExtra("DeviceID");
        title = getIntent().getStringExtra("Title");
        if (title != null) {
            this.initTitle(title);
        }

        messageList = new ArrayList<>();
        // Two tabs share the width; the indicator moves by one tab.
        screenWidth = ScreenUtil.getDisplayWidth();
        eachWidth = screenWidth / 2;
        // This sets a static default on SmartRefreshLayout, so the header creator applies to
        // refresh layouts across the app, not only this screen's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.gray);
                return new ClassicsHeader(context);
            }
        });
        uisrlRefresh.setEnableLoadMore(true);
        uisrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts from the first page so the response replaces the list
                // instead of appending to it.
                page = 1;
                requestMessageList();
            }
        });
        uisrlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; the response then appends its rows to
                // messageList.
                page++;
                requestMessageList();
            }
        });
        requestMessageList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so returning to this screen shows fresh rows.
        page = 1;
        requestMessageList();
    }

    @Override
    public void onClick(View v) {
        // The tab already chosen changes nothing; the other label goes black and the chosen one
        // blue.
        switch (v.getId()) {
            case R.id.uitv_all:
                if (position == 0) {
                    return;
                }
                uitvTemp.setTextColor(getResources().getColor(R.color.black));
                position = 0;
                TranslationAnimatiorUtil.moveX(uiviewGuidingPosition, uiviewGuidingPosition.getX(), 0);
                uitvAll.setTextColor(getResources().getColor(R.color.blue));
                category = null;
                break;
            case R.id.uitv_temp:
                if (position == 1) {
                    return;
                }
                uitvAll.setTextColor(getResources().getColor(R.color.black));
                position = 1;
                TranslationAnimatiorUtil
                        .moveX(uiviewGuidingPosition, uiviewGuidingPosition.getX(), eachWidth + 1);
                uitvTemp.setTextColor(getResources().getColor(R.color.blue));
                category = "temperature";
                break;
            default:
                return;
        }
        // Switching tabs restarts paging and drops the old rows before the new request is made.
        page = 1;
        messageList = new ArrayList<>();
        requestMessageList();
    }

    private void requestMessageList() {
        // The list is shown and the empty view hidden before each request; the response decides
        // again which of the two stays visible.
        uillNoMessage.setVisibility(View.GONE);
        uisrlRefresh.setVisibility(View.VISIBLE);
        requestBase
                .getMessageList("", StringUtil.StringToInt(deviceId), category, page, false, new MessageListSubscriber());
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_list;
    }

    class MessageListSubscriber extends MySubscriber<MessageListBean> {


        @Override
        protected void onResp(MessageListBean bean) {
            super.onResp(bean);
            uisrlRefresh.finishRefresh();
            uisrlRefresh.finishLoadMore();
            int current = bean.getCurPage();
            int count = bean.getPageCount();
            // Load-more stays enabled only while pages remain: curPage 3 of pageCount 3 disables
            // it, while curPage 2 of 3 keeps it on.
            if (current >= count) {
                uisrlRefresh.setEnableLoadMore(false);
            } else {
                uisrlRefresh.setEnableLoadMore(true);
            }
            // Page 1 takes the response's row list itself as messageList; later pages append to
            // it, so that list must accept addAll.
            if (page <= 1) {
                messageList = bean.getRows();
            } else {
                messageList.addAll(bean.getRows());
            }
            if (messageList.size() <= 0) {
                uillNoMessage.setVisibility(View.VISIBLE);
                uisrlRefresh.setVisibility(View.GONE);
            } else {
                uillNoMessage.setVisibility(View.GONE);
                uisrlRefresh.setVisibility(View.VISIBLE);
            }
            // The adapter is created on the first response and afterwards only handed the current
            // list.
            if (adapter == null) {
                adapter = new MessageListAdapter(MessageDeviceActivity.this, messageList, false, false);
                uilvListview.setAdapter(adapter);
            } else {
                adapter.setValue(messageList);
            }
            // Ids of all rows in messageList are sent, not just the new page, so each load marks
            // the earlier pages read again too.
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < messageList.size(); i++) {
                ids.add(messageList.get(i).getId() + "");
            }

            String params = StringUtil.stringList(ids);
            // The mark-read request is skipped when StringUtil.isValid rejects the joined id
            // string.
            if (StringUtil.isValid(params)) {
                requestBase.setMessageToRead(params + "", new MySubscriber() {
                    @Override
                    protected void onResp(Object obj) {
                        super.onResp(obj);
                    }
                });
            }
        }
    }

    public static void entrance(Context context, String deviceId, String category, String title) {
        Intent intent = new Intent(context, MessageDeviceActivity.class);
        intent.putExtra("Category", category);
        intent.putExtra("DeviceID", deviceId);
        intent.putExtra("Title", title);
        // The context is cast to Activity, so a caller passing any other context gets a
        // ClassCastException.
        ActivityCompat.startActivity((Activity) context, intent, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unread request is made after super.onDestroy(); its reply stores the total in
        // MyReceiver.messageCount, removes the launcher badge when the total is 0 or less, and
        // otherwise sets the badge to the total.
        requestBase.getUnreadMessages("", new MySubscriber<UnreadMessageBean>() {
            @Override
            protected void onResp(UnreadMessageBean bean) {
                super.onResp(bean);
                MyReceiver.messageCount = bean.getTotal();
                if (bean.getTotal() <= 0) {
                    ShortcutBadger.removeCount(mContextAc);
                } else {
                    ShortcutBadger.applyCount(mContextAc, bean.getTotal());
                }
            }
        });
    }


}
