/*
 * Receives the temporary avatar file from the profile save and uploads it as one multipart request
 * together with the session uid. The request runs on the io scheduler, reports on the main thread
 * and is added to the activity's subscriptions. Its result goes to an ImageUploadSubscriber, which
 * reaches this object's activity and progress dialog through it, so both subscribers close the
 * same dialog.
 */
package com.zenrolia.module.profile;

import android.app.ProgressDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.api.Client;
import com.zenrolia.net.api.ImageService;
import com.zenrolia.util.ToastUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AvatarUploadSubscriber extends Subscriber {

    final ProfileActivity activity;

    final ProgressDialog dialog;

    AvatarUploadSubscriber(ProfileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object obj) {
        // Uploading starts from onNext, so an exception while building or sending the request is
        // routed by RxJava to onError below.
        uploadAvatar((File) obj);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures in producing the file or in starting the upload end here, so the shared dialog
        // must be closed here as well.
        ToastUtils.showOperationFailed(activity);
        dialog.dismiss();
    }

    public void uploadAvatar(File avatar) {
        Map<String, RequestBody> fileBody = new LinkedHashMap<>();
        RequestBody file = RequestBody.create(MediaType.parse("image/png"),avatar);
        // The same file backs both the full and the small image parts.
        RequestBody smallFile = RequestBody.create(MediaType.parse("image/png"), avatar);
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), UserSession.getInstance().getUid());

        // the part keys carry the file name of each multipart entry
        fileBody.put("file\"; filename=\"image1.png ", file);
        fileBody.put("smallfile\"; filename=\"image2.png ", smallFile);
        // Insertion order of the linked map is kept, so the parts are sent as file, smallfile,
        // uid.
        fileBody.put("uid", uid);

        activity.addSubscription(Client.getService(ImageService.class)
                .uploadHead(fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUploadSubscriber(this)));
    }

}
