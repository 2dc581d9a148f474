package com.zenrolia.module.home;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

/**
 * Requests the next page of the article list and appends it to the current posts.
 */
class ArticleLoadMoreListener implements LoadMoreHandler {
  final ArticleFragment fragment;

  ArticleLoadMoreListener(ArticleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(LoadMoreContainer loadMoreContainer) {
    // The page is advanced before loading; ArticleListSubscriber rolls it back if the request fails.
    fragment.page ++;
    fragment.loadPosts(false);
  }
}
