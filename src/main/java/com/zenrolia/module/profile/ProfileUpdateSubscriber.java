/*
 * Handles the profile update response and shares the progress dialog with the avatar upload. While
 * avatarChanged is set it only reports failures and leaves dismissal and the success step to
 * ImageUploadSubscriber; otherwise it dismisses the dialog on completion or error and calls
 * onSaveSuccess on a successful code.
 */
package com.zenrolia.module.profile;

import android.app.ProgressDialog;
import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class ProfileUpdateSubscriber extends Subscriber {

    final ProfileActivity activity;

    final ProgressDialog dialog;

    ProfileUpdateSubscriber(ProfileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object obj) {
        handleResponse((BaseResponse) obj);
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "onCompleted");
        // With an avatar upload in flight the dialog stays up until ImageUploadSubscriber
        // dismisses it.
        if (!activity.avatarChanged) dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
        if (!activity.avatarChanged) dialog.dismiss();
    }

    public void handleResponse(BaseResponse response) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        } else {
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                // For example, with avatarChanged true a successful update only logs; the screen
                // closes once the image upload succeeds.
                if (!activity.avatarChanged) activity.onSaveSuccess();
            } else {
                ToastUtils.showToast(activity, response.getRespDesc());
            }
        }
    }

}
