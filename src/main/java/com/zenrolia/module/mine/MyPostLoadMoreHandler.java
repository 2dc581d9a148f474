/*
 * When the footer reaches the end of the list, this raises the activity's page by one, for example
 * from 0 to 1, and requests that page in append mode.
 */
package com.zenrolia.module.mine;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class MyPostLoadMoreHandler implements LoadMoreHandler {
    final MyPostActivity activity;

    MyPostLoadMoreHandler(MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        ++activity.page;
        activity.requestPosts(false);
    }
}
