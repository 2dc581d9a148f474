package com.bumptech.glide.load.resource.transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;

/**
 * Transcodes a decoded Bitmap resource into a GlideBitmapDrawable resource, wrapping the result in
 * a GlideBitmapDrawableResource so the bitmap pool is kept with it.
 */
public class GlideBitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideBitmapDrawable>
{

    private final BitmapPool bitmapPool;
    private final Resources resources;

    /**
     * Uses the context's Resources and the bitmap pool of the Glide instance for that context.
     */
    public GlideBitmapDrawableTranscoder(Context context)
    {
        this(context.getResources(), Glide.get(context).getBitmapPool());
    }

    /**
     * Both arguments are stored as given and reused for every resource this transcoder produces.
     */
    public GlideBitmapDrawableTranscoder(Resources resources, BitmapPool pool)
    {
        this.resources = resources;
        bitmapPool = pool;
    }

    @Override
    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> resource)
    {
        // The bitmap is taken from the incoming resource and paired with the stored Resources; the
        // pool passed to GlideBitmapDrawableResource is the one given at construction.
        return new GlideBitmapDrawableResource(new GlideBitmapDrawable(resources, resource.get()), bitmapPool);
    }

    @Override
    public String getId()
    {
        // This string is the transcoder's identifier; changing it changes what other code sees as
        // this transcoder's id.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
