/*
 * Dialog listener that copies the chosen relationship-status item into the profile's emotion text;
 * which indexes the items array, so it must be the same array shown in the dialog.
 */
package com.zenrolia.module.profile;

import android.content.DialogInterface;

class EmotionClickListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    final CharSequence[] items;

    EmotionClickListener(ProfileActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface parent, int which) {
        activity.binding.emotionText.setText(items[which]);
    }
}
