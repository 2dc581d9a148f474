/*
 * Shows load-more progress for a list as one centred dark-grey TextView that the load-more
 * container drives through the LoadMoreUIHandler callbacks. The view starts GONE, so it takes no
 * space until the container first calls in.
 */
package com.alromex.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * 加载更多的底部，用文字显示加载中、没有更多和点击加载
 */
public class LoadMoreFooter implements LoadMoreUIHandler {

    private final TextView view;

    public LoadMoreFooter(Context context) {
        view = new TextView(context);
        // Converts 12dp to pixels by the screen density, e.g. 24px above and below at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        view.setVisibility(View.VISIBLE);
        view.setText("加载中...");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // While more pages remain, the footer goes INVISIBLE rather than GONE, so it keeps its
        // height. With no more pages, the text tells an empty list (暂无数据) apart from one that
        // reached its end.
        if (hasMore) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(empty ? "暂无数据" : "没有更多了");
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        view.setVisibility(View.VISIBLE);
        view.setText("点击加载更多");
    }
}
