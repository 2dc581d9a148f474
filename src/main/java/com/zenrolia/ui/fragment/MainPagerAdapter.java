/*
 * Holds the four main-screen pages, created up front in a fixed order: the everyone share list
 * (type 1), conversations, groups, and the current user's profile (null uid). The list index is
 * the tab position that FragmentPagerAdapter passes to getItem.
 */
package com.zenrolia.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenrolia.rongcloud.fragment.ConversationListFragment;
import com.zenrolia.rongcloud.fragment.GroupListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The four pages of the other version's main screen: shares, messages, chat rooms, me.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Public so callers can reach a page's instance by position; reordering it moves the tabs.
     */
    public final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments = new ArrayList<>(Arrays.<Fragment>asList(HealthFragment.newInstance(1, null),
                new ConversationListFragment(), new GroupListFragment(), ProfileFragment.newInstance(null)));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
