/*
 * Supplies a ViewPager with one DeviceDetailView page for each row of a DeviceList. The page count
 * comes from the row list, each page is created when the pager asks for it and removed on destroy,
 * and every item reports itself as changed so that a data refresh rebuilds all pages.
 */
package com.belnovex.boxmanager.MainView.views;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.bean.DeviceList;

/**
 * The fragment passed in is stored but never read in this class.
 */
class DevicePagerAdapter extends PagerAdapter {

    private BaseActivity mContext;
    /**
     * Read on every getCount(), so changes to the same list are reflected once the pager is
     * notified; it must be non-null with non-null rows.
     */
    DeviceList mData;
    MainDeviceListFragment fragment;

    public DevicePagerAdapter(
            final BaseActivity mContext, MainDeviceListFragment fragment, DeviceList deviceList) {
        this.mContext = mContext;
        this.mData = deviceList;
        this.fragment = fragment;
  }

    @Override public int getCount() {
        return mData.getRows().size();
    }

    /**
     * The object returned by instantiateItem is the page view itself, so identity comparison is
     * enough.
     */
    @Override public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    /**
     * Each call builds a fresh view; position is only logged, so this adapter fills no device data
     * into the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("devicelist","instantiateItem position="+position);
        DeviceDetailView view = new DeviceDetailView(mContext);
        container.addView(view);
        return view;
    }

    /**
     * Removal mirrors instantiateItem, which added the same object as a child of the container.
     */
    @Override public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 这样，由于返回相应的标志，所以ViewPager会认为每个Item都发生了变化，从而重新加载。
        return POSITION_NONE;
    }
}
