/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served),
 * under the name its callers use: sends requests on a background thread.
 */
package com.sea_monster.e.m;

import com.sea_monster.e.a_2;

public class a {
    public static void a(final a_2<?> request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.run();
            }
        }).start();
    }
}
