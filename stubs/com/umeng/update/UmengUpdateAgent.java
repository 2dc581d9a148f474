/*
 * Stand-in for Umeng's update service (com.umeng.update, not served by the registry). Its server
 * can't be reached: the latest release it holds is given by the setting zenrolia.update.latest
 * ("versionCode,versionName,log"; unset means there is none). A check compares it with the
 * installed app's versionCode and answers 0 with the release when it is newer, else 1.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class UmengUpdateAgent {
    /** 有更新 */
    static final int HAS_UPDATE = 0;
    /** 没有更新 */
    static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    /** 启动时的检查 */
    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** 监听和是否自动弹窗只用于这一次检查，之后恢复默认 */
    public static void forceUpdate(Context context) {
        // This stub answers before forceUpdate returns, on the caller's thread; Umeng's answers
        // later, after asking its server.
        UpdateResponse response = latestRelease(context);
        UmengUpdateListener callListener = listener;
        boolean popup = autoPopup;
        listener = null;
        autoPopup = true;
        if (callListener != null) {
            callListener.onUpdateReturned(response != null ? HAS_UPDATE : NO_UPDATE, response);
        }
        if (popup && response != null) {
            showUpdateDialog(context, response);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.log)
                .setPositiveButton("知道了", null)
                .show();
    }

    /** 比已安装版本新的发布，没有时为null */
    private static UpdateResponse latestRelease(Context context) {
        String latest = System.getProperty("zenrolia.update.latest");
        if (latest == null || latest.trim().isEmpty()) {
            return null;
        }
        String[] release = latest.split(",", 3);
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (Integer.parseInt(release[0].trim()) <= installed) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new UpdateResponse(release[1], release[2]);
    }
}
