/*
 * When the list's load-more footer fires, this advances the shared page counter on the fragment
 * and asks the fragment for that page with refresh off, so the results are appended.
 */
package com.zenrolia.module.mine;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class CollectLoadMoreHandler implements LoadMoreHandler {
    final CollectFragment fragment;

    CollectLoadMoreHandler(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        ++fragment.page;
        fragment.loadPosts(false);
    }
}
