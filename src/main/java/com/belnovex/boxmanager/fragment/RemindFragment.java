package com.belnovex.boxmanager.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.activity.MessageListActivity;
import com.belnovex.boxmanager.activity.SearchActivity;
import com.belnovex.boxmanager.bean.RxBus.DeviceRemindInfo;
import com.belnovex.boxmanager.bean.RxBus.JpushMsg;
import com.belnovex.boxmanager.bean.UnreadMessageBean;
import com.belnovex.boxmanager.retrofit.SilentSubscriber;
import com.belnovex.boxmanager.util.RxBus;

/**
 * A ViewPager of four MessageListFragment pages, all of type WARN, plus a red dot for unread
 * notices.
 */
public class RemindFragment extends BaseLazyFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ivRedTip)
    ImageView ivRedTip;


    protected Fragment[] mFragments;
    /**
     * The number of titles sets the number of pages. The order must match the index-to-category
     * mapping for non-notice types in MessageListFragment.loadData.
     */
    protected String[] tags = {"全部", "温度", "电量", "离线"};
    protected Class[] clazz;

    @Override
    public void onFragmentFirstVisible() {
        // Holds one fragment per position, filled lazily by createFragmentIfNotExist.
        mFragments = new Fragment[tags.length];
        clazz = new Class[tags.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = MessageListFragment.class;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createFragmentIfNotExist(position, clazz[position].getName());
            }

            @Override
            public int getCount() {
                return clazz.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tags[position];
            }
        });
        // Keeps all pages alive, so each page's RxBus subscriptions stay active.
        viewPager.setOffscreenPageLimit(tags.length);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        //推送到达或报警全部已读后(JpushMsg)，刷新红点和报警列表
        RxBus.get().tObservable(JpushMsg.class).subscribe(new SilentSubscriber<JpushMsg>() {
            @Override
            public void onNext(JpushMsg jpushMsg) {
                getData();
            }
        });
    }


    @Override
    protected void onFragmentVisibleLoadData() {
        getData();
    }

    @Override
    public void getData() {
        // Only the "notice" unread count drives the red dot; a total of 0 hides it.
        requestBase.getUnreadMessages("notice", new SilentSubscriber<UnreadMessageBean>() {
            @Override
            public void onNext(UnreadMessageBean unreadMessageBean) {
                ivRedTip.setVisibility(unreadMessageBean.getTotal() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //通知刷新所有的page
        RxBus.get().post(new DeviceRemindInfo());
    }

    /**
     * Returns the cached fragment for a position, creating it once with "index" and "type"
     * arguments.
     */
    protected Fragment createFragmentIfNotExist(int position, String className) {
        if (mFragments[position] == null) {
            Bundle args = new Bundle();
            args.putInt("index", position);
            setPositionExtra(position, args);
            mFragments[position] = Fragment.instantiate(mContext, className, args);
        }
        return mFragments[position];
    }

    /**
     * Overridable hook for the page type; here every page gets TYPE_WARN.
     */
    protected void setPositionExtra(int position, Bundle bundle) {
        bundle.putString("type", MessageListFragment.TYPE_WARN);
    }

    @OnClick({R.id.layMsg, R.id.laySearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layMsg:
                MessageListActivity.entrance(mContext);
                break;
            case R.id.laySearch:
                SearchActivity.start(getBaseActivity(), SearchActivity.Extrance_MAIN_WARN, "");
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tab_remind;
    }
}
