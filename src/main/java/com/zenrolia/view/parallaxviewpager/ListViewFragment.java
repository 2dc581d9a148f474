package com.zenrolia.view.parallaxviewpager;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 视差ViewPager中的列表页：g为列表，h为所在页位置；f()把列表的滚动交给实现了
 * AbsListView.OnScrollListener的宿主Activity
 */
public class ListViewFragment extends Fragment {

    protected ListView g;

    protected int h;

    protected void f() {
        if (getActivity() instanceof AbsListView.OnScrollListener) {
            g.setOnScrollListener((AbsListView.OnScrollListener) getActivity());
        }
    }
}
