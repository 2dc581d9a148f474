/*
 * Receives the article-add response that ends the image upload chain started by UploadSubscriber,
 * and reads that subscriber's activity and progress dialog. On success it marks the draft as
 * cleared, posts a CollectChangedEvent on the default EventBus and closes the activity. A null
 * response or a stream error shows the generic failure toast, and any other response code shows
 * the server's description.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.module.event.CollectChangedEvent;
import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

class AddArticleSubscriber extends Subscriber {

    final UploadSubscriber upload;

    AddArticleSubscriber(UploadSubscriber upload) {
        this.upload = upload;
    }

    @Override
    public void onCompleted() {
        Log.i(upload.activity.pageName, "success");
        // The dialog is dismissed here only on completion; on failure UploadErrorAction dismisses
        // it through doOnError.
        upload.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(upload.activity);
    }

    @Override
    public void onNext(Object result) {
        handleResponse((BaseResponse) result);
    }

    public void handleResponse(BaseResponse response) {
        if (response == null) {
            ToastUtils.showOperationFailed(upload.activity);
            return;
        }
        Log.i(upload.activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            upload.activity.draftCleared = true;
            EventBus.getDefault().post(new CollectChangedEvent());
            upload.activity.finish();
        } else {
            ToastUtils.showToast(upload.activity, response.getRespDesc());
        }
    }
}
