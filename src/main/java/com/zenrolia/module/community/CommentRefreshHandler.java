/*
 * Connects pull-to-refresh on the post detail screen to comment loading, and allows a pull only
 * when the comment list cannot scroll further up.
 */
package com.zenrolia.module.community;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class CommentRefreshHandler implements PtrHandler {
    final PostDetailActivity activity;

    CommentRefreshHandler(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.binding.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting the page to 0 makes the reload start from the first page of comments.
        activity.page = 0;
        activity.loadComments(true);
    }
}
