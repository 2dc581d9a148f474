/*
 * Answers the list's load-more trigger by advancing the activity's page counter and then
 * requesting that page as an append. If the request fails, CommentQuerySubscriber steps the
 * counter back.
 */
package com.zenrolia.module.community;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class CommentLoadMoreHandler implements LoadMoreHandler {
    final PostDetailActivity activity;

    CommentLoadMoreHandler(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        activity.page++;
        activity.loadComments(false);
    }
}
