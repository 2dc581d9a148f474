/*
 * Supplies one banner page to ConvenientBanner. createView builds a center-cropped ImageView that
 * fills the page, and UpdateUI loads the banner's image URL into it, passing im_default for both
 * of ImageLoader's fallback images.
 */
package com.zenrolia.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenrolia.image.ImageLoader;
import com.zenrolia.net.bean.BannerServiceBean;
import com.zenrolia.ui.R;
import com.zenrolia.view.convenientbanner.holder.Holder;

/**
 * 轮播图的一页：一张图片
 */
public class BannerImageHolder implements Holder<BannerServiceBean.Banner> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Relies on createView having run first on this holder, since imageView is only assigned
     * there.
     */
    @Override
    public void UpdateUI(Context context, int position, BannerServiceBean.Banner banner) {
        ImageLoader.loadImage(context, banner.getImageUrl(), imageView,
                R.mipmap.im_default, R.mipmap.im_default);
    }
}
