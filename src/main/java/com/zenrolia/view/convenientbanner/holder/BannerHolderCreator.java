/*
 * Factory that ConvenientBanner calls once for each page it instantiates, to get a new Holder.
 */
package com.zenrolia.view.convenientbanner.holder;

/**
 * 为轮播图的每一页创建Holder
 */
public interface BannerHolderCreator<T> {
    T createHolder();
}
