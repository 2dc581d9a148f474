/*
 * Supplies the banner widget with a new BannerImageHolder on every createHolder call.
 */
package com.zenrolia.module.community;

import com.zenrolia.view.BannerImageHolder;
import com.zenrolia.view.convenientbanner.holder.BannerHolderCreator;

class CommunityBannerHolderCreator implements BannerHolderCreator {

    private final CommunityFragment fragment;

    CommunityBannerHolderCreator(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object createHolder() {
        return createBannerView();
    }


    public BannerImageHolder createBannerView() {
        return new BannerImageHolder();
    }
}
