/*
 * Shows a plain list dialog of the given strings and passes the tapped item's position to the
 * listener; each show builds a fresh dialog from the list as it stands at that moment.
 */
package com.zenrolia.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * A dialog listing menu items; the chosen item's position goes to the listener.
 */
public class ActionMenuDialog {

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    private final Context context;
    private final List<String> items;
    private final OnMenuClickListener listener;

    public ActionMenuDialog(Context context, List<String> items, OnMenuClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void show() {
        // The Strings go into a CharSequence array for setItems; which is an index into items, and
        // tapping an item also closes the dialog.
        new AlertDialog.Builder(context).setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onMenuClick(which);
            }
        }).show();
    }
}
