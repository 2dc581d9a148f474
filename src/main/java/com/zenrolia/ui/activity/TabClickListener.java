/*
 * Only a click on a tab view tagged Integer 0 reloads the first pager fragment, cast to
 * HealthFragment.
 */
package com.zenrolia.ui.activity;

import android.view.View;

import com.zenrolia.ui.fragment.HealthFragment;
import com.zenrolia.ui.view.MainBottomTabLayout;

/**
 * A double tap on the share tab reloads the shares.
 */
class TabClickListener implements MainBottomTabLayout.OnTabViewClickListener {
	final MainActivity activity;

	TabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabViewClick(View view) {
		// Calling equals on a boxed 0 returns false for a null tag instead of throwing.
		if (Integer.valueOf(0).equals(view.getTag())) {
			((HealthFragment) activity.pagerAdapter.fragments.get(0)).load();
		}
	}
}
