/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by the registry): the app shows no
 * map, so initialising has nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
