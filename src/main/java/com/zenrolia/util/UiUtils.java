/*
 * Static UI helpers: translucent status bar setup, list, confirm and input dialogs, a date picker
 * and clipboard copy. The confirm and input dialogs report back through DialogCallback with the id
 * given when they were shown, so one callback can serve several dialogs. The date picker runs as a
 * DialogFragment that sends the picked date to its host activity, so that activity must implement
 * OnDateSetListener.
 */
package com.zenrolia.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 界面相关工具：状态栏、对话框、复制
 */
public class UiUtils {

    /** 对话框结果回调，id为弹出时传入的标识 */
    public interface DialogCallback {
        /**
         * text is null for confirm dialogs and the trimmed input for input dialogs.
         */
        void onConfirm(int id, String text);

        void onCancel(int id);
    }

    /** 4.4及以上使用透明状态栏，标题栏延伸到状态栏下 */
    public static void checkKitKatApi(Activity activity) {
        // Must run after setContentView; before that, content has no child, so only the flag is
        // set and the layout slides under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                // fitsSystemWindows pads the first child so its content starts below the
                // translucent bar.
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
    }

    public static void showListDialog(Context context, String title, CharSequence[] items, int id,
                                      DialogInterface.OnClickListener listener) {
        // The listener gets the tapped item's index.
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }

    public static void showConfirmDialog(Context context, String title, String message, final int id,
                                         final DialogCallback callback) {
        // Closing with the back key calls neither onConfirm nor onCancel.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm(id, null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(id);
                    }
                })
                .show();
    }

    public static void showInputDialog(Context context, String text, String title, final int id,
                                       final DialogCallback callback) {
        final EditText input = new EditText(context);
        input.setText(text);
        // Puts the cursor after the preset text.
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leading and trailing spaces are trimmed, so blank input gives an empty
                        // string.
                        callback.onConfirm(id, input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(id);
                    }
                })
                .show();
    }

    /** 日期选择，结果交给宿主Activity的OnDateSetListener；millis为0时从今天开始 */
    public static void showDatePicker(FragmentManager fragmentManager, long millis) {
        // Passing millis through arguments lets the fragment rebuild the dialog when it is
        // recreated.
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("millis", millis);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "date_picker");
    }

    public static void copyText(Activity activity, TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
        ToastUtils.showToast(activity, "已复制");
    }

    public static class DatePickerFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            // 0 is the not-set marker, so a real timestamp of 0 also opens on today.
            long millis = getArguments().getLong("millis");
            if (millis != 0) {
                calendar.setTimeInMillis(millis);
            }
            // Calendar months are zero-based, as DatePickerDialog expects, so they pass through
            // unchanged; a host that does not implement OnDateSetListener throws
            // ClassCastException here.
            return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }
}
