/*
 * Shows short toasts, with two fixed messages for failed operations and unfinished features.
 */
package com.zenrolia.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Each call makes a new toast; the calling thread needs a Looper.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showOperationFailed(Context context) {
        showToast(context, "操作失败，请稍后重试");
    }

    public static void showInDevelopment(Context context) {
        showToast(context, "功能开发中，敬请期待");
    }
}
