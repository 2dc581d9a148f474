/*
 * Stand-in for com.zhy:percent-support-extends (not served by the registry): a plain LinearLayout,
 * since the app's layouts use no percent attributes.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {
    /**
     * Percent attributes are ignored here, unlike the library.
     */
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
