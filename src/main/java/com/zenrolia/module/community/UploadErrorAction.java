/*
 * The doOnError hook for the upload chain: on any upstream error it shows the failure toast and
 * dismisses the progress dialog, and the error still flows on to the subscriber.
 */
package com.zenrolia.module.community;

import com.zenrolia.util.ToastUtils;

import rx.functions.Action1;

class UploadErrorAction implements Action1 {

    final UploadSubscriber upload;

    UploadErrorAction(UploadSubscriber upload) {
        this.upload = upload;
    }

    @Override
    public void call(Object arg) {
        handleError((Throwable) arg);
    }

    public void handleError(Throwable throwable) {
        ToastUtils.showOperationFailed(upload.activity);
        upload.progressDialog.dismiss();
    }
}
