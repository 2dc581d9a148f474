/*
 * Shows a two-item dialog for choosing sex and passes the chosen label to the listener.
 */
package com.zenrolia.support.pickview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 选择性别的对话框，选中后把"男"或"女"交给listener
 */
public class SexPickerView {

    private static final String[] SEXES = {"男", "女"};

    public OnSelectListener listener;

    private final Context context;

    public SexPickerView(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("性别").setItems(SEXES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which is the tapped row, 0 or 1, so it indexes SEXES directly. With no
                    // listener set, the tap only closes the dialog.
                    listener.onSelect(SEXES[which]);
                }
            }
        }).show();
    }
}
