/*
 * Static helpers that load an image into an ImageView through Glide, with loadImage and
 * loadImageNoAnimate overloads for each kind of context. Every String variant shows the loading
 * drawable and returns when the url is null or empty. Otherwise it resolves the url through
 * ImageUrls.resolveImageUrl, shows loadingId while loading and loadErrorId on failure, and caches
 * on disk. The Uri overload passes the Uri to Glide unchanged, and the NoAnimate variants add
 * dontAnimate.
 */
package com.zenrolia.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenrolia.util.ImageUrls;

public final class ImageLoader {


    /**
     * With a plain Context, Glide cannot follow a page lifecycle; the Activity, FragmentActivity
     * and Fragment overloads let Glide pause and clear the request along with that page.
     */
    public static void loadImage(Context context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            // An empty url shows the loading drawable, not the error drawable.
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .into(iv);
    }


    public static void loadImageNoAnimate(Context context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .dontAnimate()
                .into(iv);
    }


    /**
     * Java picks this overload over the Context one when the argument's static type is an
     * Activity, because it is more specific.
     */
    public static void loadImage(Activity context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .into(iv);
    }



    public static void loadImageNoAnimate(Activity context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .dontAnimate()
                .into(iv);
    }





    /**
     * A FragmentActivity argument resolves here rather than to the Activity overload.
     */
    public static void loadImage(android.support.v4.app.FragmentActivity context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .into(iv);
    }


    public static void loadImage(android.support.v4.app.FragmentActivity context, Uri url, ImageView iv, int loadErrorId, int loadingId) {
        // Calls toString on the Uri, so a null Uri throws NullPointerException instead of showing
        // the placeholder.
        if(TextUtils.isEmpty(url.toString())){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .into(iv);
    }


    public static void loadImageNoAnimate(android.support.v4.app.FragmentActivity context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .dontAnimate()
                .into(iv);
    }

    /**
     * Requests follow this fragment's lifecycle, not its activity's.
     */
    public static void loadImage(android.support.v4.app.Fragment context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .into(iv);
    }

    /**
     * Same as the Fragment loadImage but with the cross-fade turned off.
     */
    public static void loadImageNoAnimate(android.support.v4.app.Fragment context, String url, ImageView iv, int loadErrorId, int loadingId) {
        if(TextUtils.isEmpty(url)){
            iv.setImageResource(loadingId);
            return;
        }
        Glide.with(context)
                .load(ImageUrls.resolveImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(loadErrorId)
                .placeholder(loadingId)
                .dontAnimate()
                .into(iv);
    }

}
