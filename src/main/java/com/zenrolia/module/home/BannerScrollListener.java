/*
 * Receives scroll callbacks from a MyListView for the home fragment; onScrolled takes no action on
 * the positions it is given.
 */
package com.zenrolia.module.home;

import com.zenrolia.view.MyListView;

class BannerScrollListener implements MyListView.OnScrollListener {
  final HomeFragment fragment;

  BannerScrollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onScrolled(int firstVisibleItem, int visibleItemCount) {
  }
}
