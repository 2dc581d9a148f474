/*
 * Gives a pull-to-refresh frame a header made of one centred TextView whose text follows the
 * frame's callbacks. Reset and prepare show the pull prompt, begin shows the refreshing text, and
 * complete shows the done text. While the finger drags in the prepare state, onUIPositionChange
 * swaps between the pull and release prompts as the pull crosses the refresh offset.
 */
package com.alromex.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的头部，用文字显示下拉、释放、刷新中和完成四个状态
 */
public class PullRefreshHeader implements PtrUIHandler {

    private final TextView view;

    public PullRefreshHeader(Context context) {
        view = new TextView(context);
        // Converts 16dp to pixels by density, e.g. 48px at density 3.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setText("下拉刷新");
    }

    public View getView() {
        return view;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        view.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        view.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        view.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        view.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only touch-driven moves in the prepare state change the text. Once the frame has moved
        // on to refreshing or complete, position changes leave that text alone.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            view.setText(indicator.isOverOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
        }
    }
}
