package com.bumptech.glide.load.resource.f;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.resource.bitmap.n;
import com.bumptech.glide.load.resource.bitmap.o;
import com.bumptech.glide.m;

/**
 * Transcodes a decoded Bitmap resource into an n drawable resource, wrapping the result in o so
 * the bitmap pool is kept with it.
 */
public class e_2 implements f<Bitmap, n>
{

    private final com.bumptech.glide.load.b.a.c_2 bitmapPool;
    private final Resources resources;

    public e_2(Context context)
    {
        this(context.getResources(), m.b(context).c());
    }

    public e_2(Resources resources1, com.bumptech.glide.load.b.a.c_2 pool)
    {
        resources = resources1;
        bitmapPool = pool;
    }

    @Override
    public l<n> a(l<Bitmap> resource)
    {
        // The bitmap is taken from the incoming resource and paired with the stored Resources; the
        // pool passed to o is the one given at construction.
        return new o(new n(resources, resource.b()), bitmapPool);
    }

    @Override
    public String a()
    {
        // This string is the transcoder's identifier; changing it changes what other code sees as
        // this transcoder's id.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
