/*
 * Pager adapter for the same three main tabs. getCount reports 3, and getItem calls newInstance of
 * the home, community or mine fragment for positions 0, 1 and 2. Any other position returns null.
 */
package com.zenrolia.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenrolia.BaseFragment;
import com.zenrolia.module.community.CommunityFragment;
import com.zenrolia.module.home.HomeFragment;
import com.zenrolia.module.mine.MineFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = CommunityFragment.newInstance();
                break;
            case 2:
                fragment = MineFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
