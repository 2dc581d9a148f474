/*
 * Stand-in for the crosswall photo picker's Uri helper (me.crosswall.photo.pick, not served).
 */
package me.crosswall.photo.pick.e;

import android.net.Uri;

public class e_2 {
    /** 由路径和scheme组成Uri，如a(path, "file") */
    public static Uri a(String path, String scheme) {
        return new Uri.Builder().scheme(scheme).path(path).build();
    }
}
