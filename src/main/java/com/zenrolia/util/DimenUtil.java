/*
 * Converts dp to whole pixels by screen density, adding 0.5 before truncating, so 3 dp at density
 * 1.5 gives 5.
 */
package com.zenrolia.util;

import android.content.Context;

public class DimenUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
