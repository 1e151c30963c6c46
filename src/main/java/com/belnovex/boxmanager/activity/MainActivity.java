/*
 * Hosts the four main tabs in a swipe-less ViewPager tied to a TabLayout. Page i shows
 * fragments[i] under the title tags[i], so the two arrays must keep the same length and order. The
 * adapter returns the same fragment instances each time, and the TabLayout builds its tabs from
 * the adapter's page titles.
 */
package com.belnovex.boxmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.belnovex.boxmanager.R;
import com.belnovex.boxmanager.fragment.EquipmentFragment;
import com.belnovex.boxmanager.fragment.MainFragment;
import com.belnovex.boxmanager.fragment.MineFragment;
import com.belnovex.boxmanager.fragment.RemindFragment;
import com.belnovex.boxmanager.views.NoAnimationViewPager;

/**
 * 主界面：首页、设备、告警、我的 四个标签页
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private final String[] tags = {"首页", "设备", "告警", "我的"};
    /**
     * Each fragment is created once with the activity, and getItem returns that same instance
     * every time.
     */
    private final Fragment[] fragments = {new MainFragment(), new EquipmentFragment(), new RemindFragment(), new MineFragment()};

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tags[position];
            }
        });
        // A limit of length − 1 (3 here) keeps all four pages alive, so switching tabs never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // Tabs are built from getPageTitle, so this call must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Context context) {
        // This helper adds no NEW_TASK flag, so callers must pass an Activity context.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
