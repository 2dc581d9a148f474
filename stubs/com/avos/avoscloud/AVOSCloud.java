/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud, not served by the registry): set-up calls
 * that only record their switches.
 */
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    static boolean lastModifyEnabled;
    static boolean debugLogEnabled;

    public static void initialize(Context context, String appId, String appKey) {
    }

    public static void setLastModifyEnabled(boolean enabled) {
        lastModifyEnabled = enabled;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }
}
