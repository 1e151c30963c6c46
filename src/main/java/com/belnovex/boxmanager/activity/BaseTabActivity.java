/*
 * Base for tabbed screens: subclasses fill tags and clazz before initView runs, and initView
 * builds a pager whose page i is an instance of clazz[i] titled tags[i]. Fragments are made lazily
 * by class name, cached in mFragments and given their index in the arguments, and the tab strip is
 * linked to the pager. mPageIndex follows the selected page.
 */
package com.belnovex.boxmanager.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belnovex.boxmanager.R;

public abstract class BaseTabActivity extends BaseActivity {

    @Override
    public void initView() {
        // mFragments is sized by tags while getCount uses clazz, so both arrays need the same
        // length.
        mFragments = new Fragment[tags.length];
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive: with 3 tabs the limit is 2, so no tab's fragment is dropped when
        // paging.
        viewPager.setOffscreenPageLimit(tags.length - 1);

        tabLayout.setupWithViewPager(viewPager);
        // A transparent ripple removes the visible tab press effect.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
    }

    /**
     * 如果fragment不存在就创建
     *
     * @param position
     * @param className
     * @return
     */
    protected Fragment createFragmentIfNotExist(int position, String className) {
        // Arguments carry "index" plus whatever setPositionExtra adds; onFragmentCreate runs once
        // per position, when that fragment is first made.
        if (mFragments[position] == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            setPositionExtra(position, bundle);
            Fragment fragment = Fragment.instantiate(mContext, className, bundle);
            mFragments[position] = fragment;

            onFragmentCreate(fragment);
        }
        return mFragments[position];
    }

    protected void setPositionExtra(int position, Bundle bundle) {

    }

    public void onFragmentCreate(Fragment fragment) {
    }

    /**
     * Null for a position the pager has not yet asked for.
     */
    public Fragment getFragment(int i) {
        return mFragments[i];
    }

    protected Fragment[] mFragments;
    protected String[] tags;
    protected Class[] clazz; // class文件的数据
    protected int mPageIndex; // page的索引

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.tablayout)
    protected TabLayout tabLayout;


    /**
     * 获得viewpager
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tab_list;
    }
}
