/*
 * Handles the avatar-source dialog by starting either an image picker or the camera for a result.
 * The request code tells ProfileActivity which one answered.
 */
package com.zenrolia.module.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery (item 0) or the camera (item 1) for a new avatar.
 */
class AvatarSourceClickListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    AvatarSourceClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only SOURCE_GALLERY opens the gallery; any other item index falls through to the camera.
        if (which == ProfileActivity.SOURCE_GALLERY) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, ProfileActivity.SOURCE_GALLERY);
        } else {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ProfileActivity.SOURCE_CAMERA);
        }
    }
}
