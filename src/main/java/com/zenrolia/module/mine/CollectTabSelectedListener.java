/*
 * Keeps MyCollectActivity's pager in step with its tab bar: selecting a tab moves the pager to the
 * same index. Unselect and reselect do nothing.
 */
package com.zenrolia.module.mine;

import android.support.design.widget.TabLayout;

/**
 * Switches the pager to the chosen collection tab.
 */
class CollectTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MyCollectActivity activity;

    CollectTabSelectedListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
