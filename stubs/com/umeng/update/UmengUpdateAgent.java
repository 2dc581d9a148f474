/*
 * Stand-in for Umeng's update service (com.umeng.update, not served by the registry). Its server
 * can't be reached, so every check answers that there is no update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /** 没有更新 */
    static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(NO_UPDATE, null);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
