/*
 * Image view that stacks a normal and a selected icon and cross-fades them. The alpha values come
 * from setOffset. MainBottomTabLayout fills the package-private bitmaps, rects and paint directly.
 * The custom drawing stays off until paint is set.
 */
package com.zenrolia.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TabIconView extends ImageView {
    /**
     * Opacity of the selected icon, from 0 to 255; the normal icon gets the rest.
     */
    private int alpha = 0;

    Bitmap normalIcon;

    Bitmap selectedIcon;

    Rect normalRect;

    Rect selectedRect;

    Paint paint;

    public TabIconView(Context context) {
        super(context);
    }

    public TabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the full size offered by the parent, whatever the drawable's size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /** the icons fill the view once it has its size */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        normalRect = new Rect(0, 0, w, h);
        selectedRect = new Rect(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {

            // The two alphas always add up to 255, so the pair never looks faded as a whole.
            paint.setAlpha(255 - alpha);
            canvas.drawBitmap(normalIcon, null, normalRect, paint);

            paint.setAlpha(alpha);
            canvas.drawBitmap(selectedIcon, null, selectedRect, paint);
        }
    }

    public final void setOffset(float offset) {
        // Offset 0 gives 255, offset 1 gives 0, and offset 0.5 gives (int)127.5 = 127.
        alpha = (int) (255 * (1 - offset));
        invalidate();
    }
}
