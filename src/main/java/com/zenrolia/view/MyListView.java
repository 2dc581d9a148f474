/*
 * A ListView that reports, through its own listener, the first visible position and the number of
 * attached child views each time its scroll offset changes, so the standard setOnScrollListener
 * stays free for other use.
 */
package com.zenrolia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 报告滚动位置的ListView；不占用setOnScrollListener，留给外层的加载更多容器
 */
public class MyListView extends ListView {

    public interface OnScrollListener {
        void onScrolled(int firstVisibleItem, int visibleItemCount);
    }

    private OnScrollListener listener;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // getChildCount counts only the child views now attached, including any header or
            // footer in view, not adapter items.
            listener.onScrolled(getFirstVisiblePosition(), getChildCount());
        }
    }
}
