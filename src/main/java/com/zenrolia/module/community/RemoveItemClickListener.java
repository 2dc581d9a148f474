/*
 * Confirms removal of one image from the post. The path is dropped from both the grid adapter and
 * the activity's path list, then the grid height is recomputed for the smaller count.
 */
package com.zenrolia.module.community;

import android.content.DialogInterface;

class RemoveItemClickListener implements DialogInterface.OnClickListener {

    final PostActivity activity;
    final String item;

    RemoveItemClickListener(PostActivity activity, String item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.imageAdapter.removeItem(item);
        activity.imagePaths.remove(item);
        activity.updateImageGridHeight();
    }
}
