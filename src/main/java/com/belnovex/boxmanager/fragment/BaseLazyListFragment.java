/*
 * A subclass's loadData is run for pull-to-refresh and load-more, and the subclass passes each
 * page's rows to reFreshLayPullRefreshUi. That method stops both spinners, replaces or extends
 * mData depending on page, switches between the empty layout and the list, and pushes mData to the
 * adapter. The page field is shared by the gesture listeners and that merge step, so it must
 * already hold the page that was loaded when the rows arrive.
 */
package com.belnovex.boxmanager.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.views.recyclerview.BaseAdapter;
import com.belnovex.boxmanager.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list tab, the fragment twin of BaseListActivity. The subclass must assign adapter before
 * reFreshLayPullRefreshUi runs and enable refresh itself if pull-to-refresh is wanted.
 */
public abstract class BaseLazyListFragment<T> extends BaseLazyFragment {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ivEmpty)
	ImageView ivEmpty;
	@BindView(R.id.tvEmpty)
	TextView tvEmpty;
	@BindView(R.id.layEmpty)
	LinearLayout layEmpty;
	@BindView(R.id.layPullRefresh)
	SmartRefreshLayout layPullRefresh;

	protected BaseAdapter<BaseViewHolder<T>, T> adapter;
	protected List<T> mData = new ArrayList<>(); //数据

	/**
	 * 1-based page number. Refresh resets it to 1 and load-more increments it before loadData
	 * runs.
	 */
	protected int page = 1;

	/**
	 * The page's position in its pager, from the "index" argument.
	 */
	protected int indexFragment;

	protected abstract void loadData(boolean isShowLoading);

	@Override
	public void initView() {
		// getInt gives 0 when "index" is absent; with no arguments at all, getArguments is null
		// and this line throws.
		indexFragment = getArguments().getInt("index");
		ivEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, getNodataImageRes()));
		tvEmpty.setText(getNodataText());

		// Both gestures start off. Load-more is switched on only through the canLoadMore flag
		// passed to reFreshLayPullRefreshUi.
		layPullRefresh.setEnableLoadMore(false);
		layPullRefresh.setEnableRefresh(false);
		layPullRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to 1 makes the next reFreshLayPullRefreshUi replace the list instead
				// of appending to it.
				page = 1;
				loadData(false);
			}
		});
		layPullRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				page++;
				loadData(false);
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
	}

	/**
	 *  结束刷新/加载，并用新数据更新列表或空视图
	 */
	protected void reFreshLayPullRefreshUi(boolean canLoadMore, List<T> datas) {
		// Both spinners are stopped whichever gesture started the load, so a single call serves
		// refresh and load-more.
		layPullRefresh.finishRefresh();
		layPullRefresh.finishLoadMore();

		layPullRefresh.setEnableLoadMore(canLoadMore);
		// Page 1 replaces the list and later pages append.
		if (page <= 1) {
			mData.clear();
		}
		// datas must not be null, because addAll throws on null.
		mData.addAll(datas);
		// Example: on page 1 with no rows, the empty layout shows and the refresh layout is
		// hidden, which also removes the pull gesture; on page 3 with no rows, the earlier rows
		// stay on screen.
		if (mData.size() <= 0) {
			loadEmptyView();
		} else {
			loadRecyclerView();
		}
		// Both the replace path and the append path end here, so the adapter always receives the
		// whole of mData and redraws every row.
		adapter.resetData(mData);
		adapter.notifyDataSetChanged();
	}

	protected void loadEmptyView() {
		layEmpty.setVisibility(View.VISIBLE);
		layPullRefresh.setVisibility(View.GONE);
	}

	protected void loadRecyclerView() {
		layEmpty.setVisibility(View.GONE);
		layPullRefresh.setVisibility(View.VISIBLE);
	}

	/**
	 * 重写下面的方法，设置“无数据”的图片
	 */
	protected int getNodataImageRes() {
		return R.drawable.list_no_value_back;
	}

	/**
	 * 重写下面的方法，设置“无数据”的文字
	 */
	protected CharSequence getNodataText() {
		return "暂无数据";
	}
}
