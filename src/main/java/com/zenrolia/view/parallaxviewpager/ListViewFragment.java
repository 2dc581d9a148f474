/*
 * Base class for list pages of a parallax ViewPager, whose subclasses fill in the list and the
 * page position.
 */
package com.zenrolia.view.parallaxviewpager;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 视差ViewPager中的列表页：mListView为列表，mPosition为所在页位置；setListViewOnScrollListener()
 * 把列表的滚动交给实现了AbsListView.OnScrollListener的宿主Activity
 */
public class ListViewFragment extends Fragment {

    protected ListView mListView;

    protected int mPosition;

    protected void setListViewOnScrollListener() {
        // Call only after mListView is assigned and while attached, as getActivity() is null
        // otherwise; an Activity that does not implement the interface leaves the list's listener
        // unchanged.
        if (getActivity() instanceof AbsListView.OnScrollListener) {
            mListView.setOnScrollListener((AbsListView.OnScrollListener) getActivity());
        }
    }
}
