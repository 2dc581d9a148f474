/*
 * A dialog button handler that only closes the dialog; onClick does not use the activity it holds.
 */
package com.zenrolia.module.community;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final PostActivity activity;

    DismissClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
