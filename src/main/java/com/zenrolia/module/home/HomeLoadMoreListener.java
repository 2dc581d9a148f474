package com.zenrolia.module.home;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

/**
 * Requests the next home page of posts and appends it to the list.
 */
class HomeLoadMoreListener implements LoadMoreHandler {
  final HomeFragment fragment;

  HomeLoadMoreListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    // The page is advanced first; HomeArticleSubscriber rolls it back if the request fails.
    fragment.page ++;
    fragment.loadPosts(false);
  }
}
