/*
 * Handles the avatar upload response. On a successful code the first returned path becomes the
 * user's head portrait and the activity's success step runs, storing the profile and closing the
 * screen. Completion and error both delete the temp.png written by ProfileActivity.saveTempAvatar
 * and dismiss the progress dialog shared through the uploader.
 */
package com.zenrolia.module.profile;

import android.util.Log;

import com.zenrolia.net.bean.ImageServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.ImageUtils;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class ImageUploadSubscriber extends Subscriber {

    final AvatarUploadSubscriber uploader;

    ImageUploadSubscriber(AvatarUploadSubscriber uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onNext(Object obj) {
        handleUploadResult((ImageServiceBean.PostImgResp) obj);
    }

    @Override
    public void onCompleted() {
        Log.i(uploader.activity.pageName, "onCompleted");
        // The file name must match the one ProfileActivity passes to saveTempAvatar, or the
        // temporary copy is left behind.
        ImageUtils.deleteImage("temp.png");
        uploader.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showOperationFailed(uploader.activity);
        ImageUtils.deleteImage("temp.png");
        uploader.dialog.dismiss();
    }

    /**
     * A null response or a failing code shows a toast and leaves the screen open; the profile
     * fields may already have been saved by the separate update call.
     */
    public void handleUploadResult(ImageServiceBean.PostImgResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(uploader.activity);
        } else {
            Log.i(uploader.activity.pageName, "response: " + StringUtils.serialize(response));
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                try {
                    // The first returned path becomes the head portrait; an empty list throws, is
                    // caught and reported, and the screen stays open.
                    uploader.activity.user.setHeadPortrait((String) response.getPath().get(0));
                    // When the avatar changed this is the only place the save completes, because
                    // ProfileUpdateSubscriber skips onSaveSuccess in that case.
                    uploader.activity.onSaveSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showOperationFailed(uploader.activity);
                }
            } else {
                // The server's description text is shown as it arrives.
                ToastUtils.showToast(uploader.activity, response.getRespDesc());
            }
        }
    }
}
