/*
 * Handles the response to a post submission made through PostActivity, with the same outcomes as
 * the article-add step of the image upload chain. On success it marks the draft cleared, posts a
 * CollectChangedEvent on the default EventBus and closes the activity. A null response or a stream
 * error shows the generic failure toast, and any other code shows the server's description.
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

class SubmitSubscriber extends Subscriber {

    final PostActivity activity;

    SubmitSubscriber(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // Unlike AddArticleSubscriber, this class holds no progress dialog to dismiss.
        Log.i(activity.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
    }

    @Override
    public void onNext(Object baseResponse) {
        handleResponse((BaseResponse) baseResponse);
    }

    public void handleResponse(BaseResponse response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            activity.draftCleared = true;
            EventBus.getDefault().post(new CollectChangedEvent());
            activity.finish();
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
