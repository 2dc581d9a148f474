/*
 * Stand-in for the sea_monster network library (bundled with RongCloud IMKit 2.x, not served):
 * sends requests on a background thread.
 */
package com.sea_monster.network;

public class RequestExecutor {
    public static void execute(final AbstractHttpRequest<?> request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.run();
            }
        }).start();
    }
}
