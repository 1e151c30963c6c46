package com.belnovex.boxmanager.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.MessageDetailActivity;
import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.MessageListBean;
import com.belnovex.boxmanager.bean.RxBus.DeviceRemindInfo;
import com.belnovex.boxmanager.bean.RxBus.JpushMsg;
import com.belnovex.boxmanager.bean.RxBus.ReadDeviceAbnormalInfo;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.RxBus;
import com.belnovex.boxmanager.util.ScreenUtil;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;
import com.belnovex.boxmanager.views.recyclerview.DecorationLinear;
import com.belnovex.boxmanager.views.recyclerview.IClick;
import com.belnovex.boxmanager.views.recyclerview.VH.MessageDetailVH;
import com.belnovex.boxmanager.views.recyclerview.VH.MessageVH;

import rx.Subscription;

/**
 * One list page per message type, chosen by the "type" argument. The same class serves the all,
 * notice and warn lists.
 */
public class MessageListFragment extends BaseLazyListFragment {
    /**
     * An empty string, so a missing "type" argument (defaulted to "" when read) selects the all
     * list.
     */
    public static final String TYPE_ALL = "";
    public static final String TYPE_NOTICE = "NOTICE";
    public static final String TYPE_WARN = "WARN";
    private int deviceId;
    /**
     * Stays "" for tab index 0. Other indices reassign it on every loadData. The mark-read click
     * and the ReadDeviceAbnormalInfo filter use its latest value.
     */
    private String category="";
    private String type;//""  "NOTICE"  "WARN"
    /** The two bus subscriptions, ended in onDestroy. */
    private Subscription readSubscription, remindSubscription;

    /**
     * Values returned by getItemViewType. Only All gets MessageDetailVH; NOTICE and WARN both get
     * a clickable MessageVH.
     */
    public class ItemType {
        public static final int All = 0;
        public static final int NOTICE = 1;
        public static final int WARN = 2;
    }
    @BindView(R.id.tvFloatSetMsgRead)
    TextView tvFloatSetMsgRead;

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Needs arguments to have been set. deviceId is -1 when "data" is absent.
        deviceId = getArguments().getInt("data", -1);
        type = getArguments().getString("type", "");
        layPullRefresh.setEnableLoadMore(true);
        layPullRefresh.setEnableRefresh(true);
        //所有data  公告data  告警data处理
        if (TextUtils.equals(type, TYPE_ALL)) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_com_page_gray));
        } else if (TextUtils.equals(type, TYPE_WARN)) {
            // The cast assumes layPullRefresh sits inside a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layPullRefresh.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtil.dip2px(5), 0, ScreenUtil.dip2px(10));
        }
        //全部子页面的列表单item显示类型
        adapter = new BaseAdapter<BaseViewHolder, MessageListRows>() {
            @Override
            @NonNull
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == ItemType.All) {
                    return new MessageDetailVH(parent, TYPE_ALL);
                } else {
                    MessageVH messageVH = new MessageVH(parent);
                    messageVH.setiClick(new IClick<MessageListRows>() {
                        @Override
                        public void onClick(int postion, MessageListRows mBean) {
                            // Only warn and notice lists open a detail screen; any other type
                            // ignores the click.
                            if (TextUtils.equals(type, TYPE_WARN)) {
                                MessageDetailActivity.entrance(getBaseActivity(), mBean.getId(), TYPE_WARN, mBean.getCategory());
                            } else if (TextUtils.equals(type, TYPE_NOTICE)) {
                                MessageDetailActivity.entrance(getBaseActivity(), mBean.getId(), mBean.getCategory());
                            }
                        }
                    });
                    return messageVH;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // A String switch would throw on null. type is never null here because it is read
                // with a "" default. Unknown values fall through to All.
                switch (type) {
                    case TYPE_ALL:
                        return ItemType.All;
                    case TYPE_NOTICE:
                        return ItemType.NOTICE;
                    case TYPE_WARN:
                        return ItemType.WARN;
                }
                return ItemType.All;
            }

        };
        // The cast assumes recyclerView is a direct child of SmartRefreshLayout. Notice lists keep
        // zero side margins; all others get 16dp on each side.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        if (!TextUtils.equals(type, TYPE_NOTICE)) {
            layoutParams.setMargins(ScreenUtil.dip2px(16), 0, ScreenUtil.dip2px(16), 0);
        }
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.addItemDecoration(new DecorationLinear(ScreenUtil.dip2px(12)));
        recyclerView.setAdapter(adapter);
        // Only per-type lists react to read events. Index 0 reloads for any category; other
        // indices reload only when the event's category matches their own.
        if (!TextUtils.equals(type, TYPE_ALL)) {
            //阅读未阅读的数据  不阅读所有的所有的
            readSubscription = RxBus.get().tObservable(ReadDeviceAbnormalInfo.class).subscribe(new SilentSubscriber<ReadDeviceAbnormalInfo>() {
                @Override
                public void onNext(ReadDeviceAbnormalInfo o) {
                    if (indexFragment == 0 || TextUtils.equals(category, o.getCategory())) {
                        page = 1;
                        loadData(false);
                    }
                }
            });
        }
        //只添加一次
        remindSubscription = RxBus.get().tObservable(DeviceRemindInfo.class).subscribe(new SilentSubscriber<DeviceRemindInfo>() {
            @Override
            public void onNext(DeviceRemindInfo o) {
                if (isFragmentVisible) {
                    page = 1;
                    loadData(false);
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleLoadData() {
        loadData(false);
    }

    @Override
    public void onDestroy() {
        if (readSubscription != null) {
            readSubscription.unsubscribe();
        }
        if (remindSubscription != null) {
            remindSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override
    protected void loadData(boolean isShowLoading) {
        // Maps the tab index to a category. Index 0 leaves it unchanged (initially "", i.e. no
        // filter). For example, a warn page at index 2 requests "electric". The else branch
        // applies to every non-notice type, including the all list.
        if (TextUtils.equals(type, TYPE_NOTICE)) {
            //公告数据category
            if (indexFragment == 0) {
            } else if (indexFragment == 1) {
                category = "scene";
            } else if (indexFragment == 2) {
                category = "frequency";
            } else if (indexFragment == 3) {
                category = "offset";
            }
        } else {
            if (indexFragment == 0) {
            } else if (indexFragment == 1) {
                category = "temperature";
            } else if (indexFragment == 2) {
                category = "electric";
            } else if (indexFragment == 3) {
                category = "offline";
            }
        }
        requestBase.getMessageList(type, deviceId, category, page, isShowLoading, new SilentSubscriber<MessageListBean>() {
            @Override
            public void onNext(MessageListBean messageListBean) {
                if (!(TextUtils.equals(type, TYPE_NOTICE))) {
                    recyclerView.setBackgroundResource(R.drawable.bg_rect_white);
                }
                // The first argument is true while curPage < pageCount. For example, page 2 of 3
                // gives true and 3 of 3 gives false.
                reFreshLayPullRefreshUi(messageListBean.getCurPage() < messageListBean.getPageCount(), messageListBean.getRows());
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected CharSequence getNodataText() {
        return "暂无数据";
    }

    @OnClick(R.id.tvFloatSetMsgRead)
    public void clickSetMsgRead() {
        //设置未阅读消息已阅读
        requestBase.setAllMessageToRead(-1, TYPE_WARN, category, new SilentSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                page = 1;
                //全部下面刷新数据
                RxBus.get().post(new JpushMsg());
                loadData(false);
            }
        });
    }

    @Override
    protected void loadRecyclerView() {
        super.loadRecyclerView();
        // The mark-read button is shown only on warn lists that have rows, and is hidden again
        // when the list becomes empty.
        if (TextUtils.equals(type, TYPE_WARN)) {
            tvFloatSetMsgRead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadEmptyView() {
        super.loadEmptyView();
        if (TextUtils.equals(type, TYPE_WARN)) {
            tvFloatSetMsgRead.setVisibility(View.GONE);
        }
    }
}
