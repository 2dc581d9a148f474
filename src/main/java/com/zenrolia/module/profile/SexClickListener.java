/*
 * Dialog listener that writes the chosen sex into the profile's sex text: index 0 gives 男, any
 * other index 女, matching the two-item list the activity shows.
 */
package com.zenrolia.module.profile;

import android.content.DialogInterface;

class SexClickListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    SexClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface parent, int which) {
        activity.binding.sexText.setText(which == 0 ? "男" : "女");
    }
}
