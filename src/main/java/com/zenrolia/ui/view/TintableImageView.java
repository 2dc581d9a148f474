/*
 * Image view that colors its image from a ColorStateList matching its current drawable state. The
 * color is picked again on every state change. The list is read from styleable index 0 or set in
 * code.
 */
package com.zenrolia.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView可以更改tint
 */
public class TintableImageView extends ImageView {
    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.zenrolia.ui.AttrRes.Styleable.TintableImageView, defStyle, 0);

        tint = array.getColorStateList(0);

        array.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only stateful lists are reapplied here. When no state matches, color 0 is used.
        if (tint != null && tint.isStateful()) {
            setColorFilter(tint.getColorForState(getDrawableState(), 0));
        }
    }

    /**
     * Applies the new list straight away for the current state. tint must not be null, since its
     * method is called without a check.
     */
    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        super.setColorFilter(tint.getColorForState(this.getDrawableState(), 0));
    }
}
