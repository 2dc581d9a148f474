/*
 * Hosts the three collection lists, articles, posts and questions, as tabs over a view pager.
 * CollectPagerAdapter creates one CollectFragment for each type 0, 1 and 2 up front and returns
 * them by position. The TabLayout takes its tabs and titles from the adapter, and
 * CollectTabSelectedListener handles tab taps. A TabLayoutOnPageChangeListener keeps the selected
 * tab in step with swipes.
 */
package com.zenrolia.module.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenrolia.BaseActivity;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.MyCollectActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    MyCollectActivityBinding binding;

    CollectPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initData() {
        super.initData();

        binding = getBinding();
        binding.setClickHandler(this);

        tabLayout = binding.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = binding.viewPager;
        // A limit of 3 pages on each side covers all three pages, so every CollectFragment stays
        // alive and keeps its loaded list while tabs change.
        viewPager.setOffscreenPageLimit(3);

        pagerAdapter = new CollectPagerAdapter(this.getSupportFragmentManager());
        // Tabs are built from the adapter's count and getPageTitle before the adapter is set on
        // the pager.
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new CollectTabSelectedListener(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        if (pagerAdapter.getCount() != 0) {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void handleClick(View v, int id) {
        super.handleClick(v, id);
    }

    public static class CollectPagerAdapter extends FragmentStatePagerAdapter {

        String[] titles = {"文章", "帖子", "提问"};

        /**
         * Created once in the constructor, so getItem returns the same instance for a position;
         * index i is both the CollectFragment type and the entry in titles.
         */
        List<Fragment> fragments;

        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                fragments.add(CollectFragment.newInstance(i));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
