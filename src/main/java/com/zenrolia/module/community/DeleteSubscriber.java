/*
 * Handles the result of deleting a post from the detail screen. A null response or a stream error
 * shows the generic failure toast. A success code shows a fixed toast, sets dataChanged on the
 * activity and closes it, and any other code shows the server's description.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class DeleteSubscriber extends Subscriber {

    final PostDetailActivity activity;

    DeleteSubscriber(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Guards against a null throwable or message so the log call gets a text.
        Log.e(activity.pageName, e != null ? String.valueOf(e.getMessage()) : "");
        ToastUtils.showOperationFailed(activity);
    }

    @Override
    public void onNext(Object obj) {
        handleResponse((BaseResponse) obj);
    }

    public void handleResponse(BaseResponse response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            ToastUtils.showToast(activity, "删除成功");
            activity.dataChanged = true;
            activity.finish();
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
