/*
 * Supplies the banner view with holders: each createHolder call goes through createView and
 * returns a newly built BannerImageHolder, so this factory reuses no holder.
 */
package com.zenrolia.module.home;

import com.zenrolia.view.BannerImageHolder;
import com.zenrolia.view.convenientbanner.holder.BannerHolderCreator;

class BannerHolderFactory implements BannerHolderCreator<BannerImageHolder> {
  final HomeFragment fragment;

  BannerHolderFactory(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public BannerImageHolder createHolder() {
    return createView();
  }

  public BannerImageHolder createView() {
    return new BannerImageHolder();
  }
}
