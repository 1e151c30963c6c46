/*
 * Tracks when a pager tab is really shown by combining setUserVisibleHint, which reports page
 * selection, with onResume, which reports a return while selected. The first showing runs
 * onFragmentFirstVisible for one-time setup, and every showing then runs
 * onFragmentVisibleLoadData. The three request wrappers are created on attach, so they already
 * exist when these hooks run.
 */
package com.belnovex.boxmanager.fragment;

import android.content.Context;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestBase;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestDevice;
import com.belnovex.boxmanager.retrofit.Request.RetrofitRequestUser;

/**
 * Tab fragment that loads when it is shown. The first time it becomes visible (its page selected
 * in a ViewPager, or resumed while selected) onFragmentFirstVisible runs, then, on that and every
 * later showing, onFragmentVisibleLoadData.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * The hosting activity.
     */
    protected Context mContext;

    public RetrofitRequestBase requestBase;
    public RetrofitRequestDevice requestDevice;
    public RetrofitRequestUser requestUser;

    protected boolean isFragmentVisible;

    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // getBaseActivity casts the host, so the host must be a BaseActivity or this throws
        // ClassCastException.
        requestDevice = new RetrofitRequestDevice(getBaseActivity());
        requestUser = new RetrofitRequestUser(getBaseActivity());
        requestBase = new RetrofitRequestBase(getBaseActivity());
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed is not acted on here; onResume picks
        // it up once the views exist.
        if (isResumed()) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint is true by default, so a fragment used outside a ViewPager counts as visible at
        // every resume.
        if (getUserVisibleHint()) {
            onVisibleChanged(true);
        }
    }

    private void onVisibleChanged(boolean visible) {
        isFragmentVisible = visible;
        if (visible) {
            // One-time setup runs before the load hook, so subclasses can build their adapter
            // there and fill it in the load hook on the same showing.
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentVisibleLoadData();
        }
    }

    public void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleLoadData() {
    }

    public void getData() {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
