/*
 * Builds an explicit Intent for the given context and target class.
 */
package com.zenrolia.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static Intent newIntent(Context context, Class<?> clz) {
        return new Intent(context, clz);
    }
}
