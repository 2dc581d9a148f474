/*
 * Stand-in for the crosswall photo picker's Uri helper (me.crosswall.photo.pick, not served).
 */
package me.crosswall.photo.pick.util;

import android.net.Uri;

public class UriUtil {
    /** 由路径和scheme组成Uri，如generatorUri(path, "file") */
    public static Uri generatorUri(String path, String scheme) {
        return new Uri.Builder().scheme(scheme).path(path).build();
    }
}
