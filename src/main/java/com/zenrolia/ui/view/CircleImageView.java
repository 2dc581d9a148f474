/*
 * Draws the image as a circle, with an optional ring border drawn around it. Every image setter
 * stores a Bitmap copy of the new image and calls setupShader. setupShader builds a BitmapShader
 * that center-crops that bitmap into the inner rectangle and works out the two radii. onDraw then
 * paints one filled circle and one stroked circle at the view center, using those paints. Any
 * setupShader call made before showDefaultImage runs at the end of construction is only recorded
 * in pendingSetup, then replayed once initialized is set.
 */
package com.zenrolia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.ui.NetworkImageView;

public class CircleImageView extends NetworkImageView {
    /**
     * CENTER_CROP is the only scale type this view accepts; getScaleType always reports it and
     * setScaleType rejects others.
     */
    private static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Pixel format for bitmaps rendered from drawables that are not already BitmapDrawables.
     */
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Area the image circle fills: equal to borderRect when borderOverlay is true, otherwise
     * borderRect shrunk by borderWidth on every side.
     */
    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap bitmap;
    private BitmapShader shader;
    private boolean initialized;
    private boolean pendingSetup;
    private ColorFilter colorFilter;
    private float imageRadius;
    private float borderRadius;
    private int borderColor = -16777216;
    /**
     * A width of 0 makes onDraw skip the border circle entirely.
     */
    private int borderWidth = 0;
    /**
     * When true the image runs under the border ring instead of stopping at its inner edge.
     */
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        super(context);
        // Without attributes the border keeps its field defaults, so no border is drawn until
        // setBorderWidth is called.
        this.showDefaultImage();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styleable indices 0, 1 and 2 hold the border width, color and overlay flag, in that
        // order.
        TypedArray array = context.obtainStyledAttributes(attrs, com.zenrolia.ui.AttrRes.Styleable.CircleImageView, defStyle, 0);
        this.borderWidth = array.getDimensionPixelSize(0, 0);
        this.borderColor = array.getColor(1, -16777216);
        this.borderOverlay = array.getBoolean(2, false);
        array.recycle();
        this.showDefaultImage();
    }

    private void showDefaultImage() {
        // Calls the superclass directly because this class's own setScaleType only validates and
        // never applies the value.
        super.setScaleType(defaultScaleType);
        this.initialized = true;
        // Replays a setupShader request that arrived during superclass construction, before the
        // fields it needs were ready.
        if(this.pendingSetup) {
            this.setupShader();
            this.pendingSetup = false;
        }

    }

    public ImageView.ScaleType getScaleType() {
        return defaultScaleType;
    }

    /**
     * Accepts CENTER_CROP silently without forwarding it, since showDefaultImage has already
     * applied it; anything else throws.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        if(scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", new Object[]{scaleType}));
        }
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if(adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * Replaces ImageView drawing entirely, since super.onDraw is not called. Centers use integer
     * division, so a 101-pixel-wide view is centered at x = 50.
     */
    protected void onDraw(Canvas canvas) {
        if(this.getDrawable() != null) {
            canvas.drawCircle((float)(this.getWidth() / 2), (float)(this.getHeight() / 2), this.imageRadius, this.imagePaint);
            if(this.borderWidth != 0) {
                canvas.drawCircle((float)(this.getWidth() / 2), (float)(this.getHeight() / 2), this.borderRadius, this.borderPaint);
            }

        }
    }

    /**
     * Both radii and the shader matrix depend on the view size, so they are rebuilt on every size
     * change.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setupShader();
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    /**
     * A color change does not affect geometry, so only the paint is updated and the view redrawn.
     */
    public void setBorderColor(int borderColor) {
        if(borderColor != this.borderColor) {
            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }
    }

    public void setBorderColorResource(int borderColorRes) {
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * The width changes both radii and the image inset, so the whole setup is redone.
     */
    public void setBorderWidth(int borderWidth) {
        if(borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.setupShader();
        }
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if(borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            this.setupShader();
        }
    }

    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        this.setupShader();
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The shader needs a Bitmap, so any drawable is converted first; a null or failed
        // conversion leaves nothing to set up.
        this.bitmap = getBitmapFromDrawable(drawable);
        this.setupShader();
    }

    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = getBitmapFromDrawable(this.getDrawable());
        this.setupShader();
    }

    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = getBitmapFromDrawable(this.getDrawable());
        this.setupShader();
    }

    /**
     * The filter goes on imagePaint rather than the ImageView, because onDraw paints only through
     * imagePaint.
     */
    public void setColorFilter(ColorFilter cf) {
        if(cf != this.colorFilter) {
            this.colorFilter = cf;
            this.imagePaint.setColorFilter(this.colorFilter);
            this.invalidate();
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. A ColorDrawable, or a drawable without an
     * intrinsic size, is rendered into a 2×2 bitmap, since a uniform color needs no more pixels.
     * Other drawables are rendered at their intrinsic size. Null input gives null.
     */
    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if(drawable == null) {
            return null;
        } else if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            try {
                Bitmap result;
                if(drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    result = Bitmap.createBitmap(2, 2, bitmapConfig);
                } else {
                    result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
                }

                Canvas canvas = new Canvas(result);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return result;
            } catch (OutOfMemoryError error) {
                return null;
            }
        }
    }

    private void setupShader() {
        if(!this.initialized) {
            this.pendingSetup = true;
        } else {
            // With no bitmap the paints and radii keep whatever values they already had.
            if(this.bitmap == null) {
                return;
            }

            // CLAMP repeats edge pixels beyond the scaled bitmap, though center-crop scaling
            // normally leaves no gap to fill.
            this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.imagePaint.setAntiAlias(true);
            this.imagePaint.setShader(this.shader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth((float)this.borderWidth);
            this.bitmapHeight = this.bitmap.getHeight();
            this.bitmapWidth = this.bitmap.getWidth();
            this.borderRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
            // The stroke is centered on its radius, so half the width is subtracted to keep it
            // inside the view. Example: a 100×80 view with border 4 gives min(38, 48) = 38, so the
            // ring spans 36 to 40 from the center.
            this.borderRadius = Math.min((this.borderRect.height() - (float)this.borderWidth) / 2.0F, (this.borderRect.width() - (float)this.borderWidth) / 2.0F);
            this.drawableRect.set(this.borderRect);
            if(!this.borderOverlay) {
                // Continuing the example, the image area becomes 92×72, so imageRadius is 36 and
                // the image meets the ring's inner edge.
                this.drawableRect.inset((float)this.borderWidth, (float)this.borderWidth);
            }

            this.imageRadius = Math.min(this.drawableRect.height() / 2.0F, this.drawableRect.width() / 2.0F);
            // Resets to identity so scales and translations from an earlier setup do not
            // accumulate.
            this.shaderMatrix.set((Matrix)null);
            float scale;
            float dx;
            float dy;
            // Compares aspect ratios by cross-multiplying, which avoids division. A relatively
            // wider bitmap is scaled to fill the height and centered horizontally, so its sides
            // are cropped. Example: a 200×100 bitmap into 92×72 gives 14400 > 9200, so scale =
            // 0.72, scaled width 144 and dx = (92 − 144) / 2 = −26.
            if((float)this.bitmapWidth * this.drawableRect.height() > this.drawableRect.width() * (float)this.bitmapHeight) {
                scale = this.drawableRect.height() / (float)this.bitmapHeight;
                dx = (this.drawableRect.width() - (float)this.bitmapWidth * scale) * 0.5F;
                dy = 0.0F;
            } else {
                // A relatively taller or equal bitmap fills the width and is centered vertically,
                // so its top and bottom are cropped.
                scale = this.drawableRect.width() / (float)this.bitmapWidth;
                dx = 0.0F;
                dy = (this.drawableRect.height() - (float)this.bitmapHeight * scale) * 0.5F;
            }

            this.shaderMatrix.setScale(scale, scale);
            // Offsets are rounded by adding 0.5 and truncating with the int cast, then shifted by
            // the image area's top-left corner so the image sits inside the border inset.
            this.shaderMatrix.postTranslate((float)((int)(dx + 0.5F)) + this.drawableRect.left, (float)((int)(dy + 0.5F)) + this.drawableRect.top);
            this.shader.setLocalMatrix(this.shaderMatrix);
            this.invalidate();
        }
    }
}
