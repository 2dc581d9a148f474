package com.zenrolia.module.community;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class CommunityLoadMoreListener implements LoadMoreHandler {

    private final CommunityDetailActivity activity;

    CommunityLoadMoreListener(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // The page index goes up before the request; a failed request takes it back down.
        activity.pageIndex ++;
        activity.loadPosts(false);
    }
}
