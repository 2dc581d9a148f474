/*
 * An ImageView that clips its drawing to a circle, the default, or to a rounded rectangle.
 * setImageType switches the shape and redraws.
 */
package com.alromex.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形(默认)或圆角的ImageView
 */
public class RoundImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Any value other than TYPE_CIRCLE, not only TYPE_ROUND, draws the rounded rectangle.
     */
    private int imageType = TYPE_CIRCLE;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (imageType == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 100x60 view gets a circle of diameter 60
            // centred at (50,30), and the ends of the longer side are cut off.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // The corner radius is a fixed 6dp, e.g. 18px at density 3.0.
            float radius = 6 * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // save and restore bracket the clip so that it applies only to what super.onDraw draws and
        // does not carry into later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
