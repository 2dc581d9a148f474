/*
 * Lazily creates one process-wide Volley request queue and an ImageLoader that uses it, backed by
 * an in-memory bitmap cache.
 */
package com.zenrolia.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 另一版本共用的Volley请求队列和图片加载器
 */
public class VolleyManager {

    private static VolleyManager instance;

    public final RequestQueue requestQueue;
    public final ImageLoader imageLoader;

    private VolleyManager(Context context) {
        // The application context is used so the singleton does not keep the first caller's
        // activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // With the default sizeOf each bitmap counts as one entry, so at most 20 are held whatever
        // their byte size.
        final LruCache<String, Bitmap> cache = new LruCache<>(20);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }
}
