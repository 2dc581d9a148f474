/*
 * An ImageView that shows a bitmap for a URL, fetched through the loader given to setImageUrl and
 * sized from the view's layout or from set caps. setImageUrl stores the URL and loader and tries a
 * load at once, and onLayout tries again once the view has a size. loadImageIfNeeded keeps its
 * result in mImageContainer so a repeat call for the same URL does nothing, and it must run on the
 * main thread. onDetachedFromWindow calls a() on the container, drops it and clears the image. The
 * static setImageBitmapWithFade puts a bitmap on a view, animated or directly.
 */
package com.android.volley.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.c.l;
import com.android.volley.e.h;
import com.android.volley.e.i;
import com.android.volley.e.j;
import com.android.volley.k;
import com.android.volley.n;

public class NetworkImageView extends ImageView {

    /**
     * Shared first layer for the cross-fade when the view has no drawable yet, so the
     * TransitionDrawable always gets two layers.
     */
    static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(
            android.graphics.Color.TRANSPARENT);

    /**
     * A value of 0 means no default resource, and showDefaultImage then clears the bitmap instead.
     */
    int mDefaultImageResId;
    int mErrorImageResId;

    protected String mUrl;

    boolean mFadeInImage = true;

    /**
     * Container of the current or pending load; its c field is compared with mUrl so a repeat load
     * of the same URL is skipped. Null before any request and after detach.
     */
    protected h.b_2 mImageContainer;

    protected h mImageLoader;

    n.b_2<Bitmap> mImageListener;

    /**
     * Caps from setMaxImageSize, 0 meaning none given; they are read only when the loader is a
     * com.android.volley.a.c.
     */
    private int mMaxHeight = 0;
    private int mMaxWidth = 0;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both fields are set before loading, so a call made before layout, with a zero size, returns
     * early and the load happens later from onLayout.
     */
    public final void setImageUrl(String url, h imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        loadImageIfNeeded(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageResId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageResId = errorImage;
    }

    /**
     * One value caps both sides; it takes effect on the next load and only for a
     * com.android.volley.a.c loader.
     */
    public void setMaxImageSize(int maxDimension) {
        mMaxWidth = maxDimension;
        mMaxHeight = maxDimension;
    }

    public void setFadeInImage(boolean fadeIn) {
        mFadeInImage = fadeIn;
    }

    public void setImageListener(n.b_2<Bitmap> imageListener) {
        mImageListener = imageListener;
    }

    public n.b_2<Bitmap> getImageListener() {
        return mImageListener;
    }

    /**
     * Returns early while the view has no size, unless both layout sides are WRAP_CONTENT. Shows
     * the default for an empty URL and keeps a container that already targets mUrl. Otherwise it
     * builds a size-specific key, serves a bitmap found under it at once, joins a pending entry in
     * the loader's e map, or creates a request and records it there.
     */
    private void loadImageIfNeeded(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        ScaleType scaleType = getScaleType();

        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        final boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // Example: width 0 and height 0 with MATCH_PARENT sides returns here; with both sides
        // WRAP_CONTENT it goes on and requests with limits of 0.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }

        // An empty or null URL calls a() on the old container and drops it, so clearing the URL
        // also clears the picture.
        if (TextUtils.isEmpty(mUrl)) {
            if (mImageContainer != null) {
                mImageContainer.a();
                mImageContainer = null;
            }
            showDefaultImage();
            return;
        }

        // The same URL returns here, so repeated layout passes do not request again; a different
        // URL calls a() on the old container and shows the default before the new load replaces
        // it.
        if (mImageContainer != null && mImageContainer.c != null) {
            if (mImageContainer.c.equals(mUrl)) {
                return;
            } else {
                mImageContainer.a();
                showDefaultImage();
            }
        }

        // A WRAP_CONTENT side passes 0 as its limit, any other side its measured pixels; a
        // 300-pixel MATCH_PARENT width with WRAP_CONTENT height gives 300 by 0.
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;

        // For this loader type the view size is discarded: the setMaxImageSize caps win, and a cap
        // of 0 falls back to the loader's b for width and a for height.
        if (mImageLoader instanceof com.android.volley.a.c) {
            final com.android.volley.a.c cachedLoader = (com.android.volley.a.c) mImageLoader;
            maxWidth = (mMaxWidth == 0) ? cachedLoader.b : mMaxWidth;
            maxHeight = (mMaxHeight == 0) ? cachedLoader.a : mMaxHeight;
        }

        h imageLoader = mImageLoader;
        String url = mUrl;
        h.c listener = new a_2(this, isInLayoutPass);
        // The thread check comes before the key lookup and before any request is made.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }

        // the cache key carries the requested size and, except for CENTER_INSIDE, the scale type
        String cacheKey;
        // Example: limits 200 and 0 with URL u give "#W200#H0u" for CENTER_INSIDE, and
        // "#W200#H0#S", the ordinal, then u otherwise, so one URL at two sizes gets two keys. The
        // 12 is only the builder's starting capacity.
        if (scaleType == ScaleType.CENTER_INSIDE) {
            cacheKey = new StringBuilder(url.length() + 12).append("#W").append(maxWidth).append("#H")
                    .append(maxHeight).append(url).toString();
        } else {
            cacheKey = new StringBuilder(url.length() + 12).append("#W").append(maxWidth).append("#H")
                    .append(maxHeight).append("#S").append(scaleType.ordinal()).append(url).toString();
        }

        // The key is looked up through the loader's d; a hit is wrapped in a container with no key
        // or listener and handed to listener.a with true straight away.
        Bitmap cachedBitmap = imageLoader.d.a(cacheKey);
        h.b_2 container;
        if (cachedBitmap != null) {
            container = imageLoader.new b_2(cachedBitmap, url, null, null);
            listener.a(container, true);
        } else {
            // On a miss the container carries the key and listener, and listener.a is called with
            // it once before the pending entry is looked up or created.
            container = imageLoader.new b_2(null, url, cacheKey, listener);
            listener.a(container, true);
            // A pending entry under the same key takes this container into its c collection
            // instead of a second request being built.
            h.a_2 pendingRequest = imageLoader.e.get(cacheKey);
            if (pendingRequest != null) {
                pendingRequest.c.add(container);
            } else {
                // The request gets the URL, the loader's h and i, an i and a j built with the key,
                // the size limits and the RGB_565 config; it goes to the loader's c and is stored
                // in e under the key so later calls for that key find it.
                k newRequest = new com.android.volley.d.a_2(url, imageLoader.h, imageLoader.i,
                        new i(imageLoader, cacheKey), maxWidth, maxHeight, Bitmap.Config.RGB_565,
                        new j(imageLoader, cacheKey));
                newRequest.j = imageLoader.j;
                imageLoader.c.a(newRequest);
                imageLoader.e.put(cacheKey, imageLoader.new a_2(newRequest, container));
            }
        }
        // Set after either branch, so the next call compares mUrl against this container.
        mImageContainer = container;
    }

    private void showDefaultImage() {
        if (mDefaultImageResId != 0) {
            setImageResource(mDefaultImageResId);
        } else {
            setImageBitmap(null);
        }
    }

    /**
     * Retries after each layout, once the size is known, passing true as the layout-pass flag;
     * without a loader there is nothing to request.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mImageLoader != null) {
            loadImageIfNeeded(true);
        }
    }

    /**
     * Dropping the container means that after a reattach and a new layout the same URL is not
     * skipped and a fresh load starts.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            mImageContainer.a();
            setImageBitmap(null);
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    // shows the bitmap, fading it in when requested
    static void setImageBitmapWithFade(NetworkImageView view, Bitmap bitmap, boolean fadeIn) {
        // When l.d() holds, the view shrinks to 95% and fades out, over 0 ms with no drawable or
        // 100 ms otherwise, with a c built from the view and bitmap set as the animation listener.
        if (fadeIn && l.d()) {
            view.animate().scaleY(0.95F).scaleX(0.95F).alpha(0.0F)
                    .setDuration(view.getDrawable() == null ? 0L : 100L)
                    .setListener(new c(view, bitmap));
        } else if (fadeIn) {
            // Otherwise a 200 ms cross-fade runs from the current drawable, or the transparent one
            // when there is none, to the new bitmap.
            Drawable currentDrawable = view.getDrawable() != null ? view.getDrawable() : TRANSPARENT_DRAWABLE;
            BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), bitmap);
            TransitionDrawable transitionDrawable = new TransitionDrawable(
                    new Drawable[]{currentDrawable, bitmapDrawable});
            view.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(200);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
