/*
 * Handles the response to collecting or uncollecting the shown post. The collect flag holds the
 * post's state before the request. A success sets the post to the opposite state and refreshes the
 * menu title through updateCollectMenuItem, which needs the popup menu; toggleCollect is reached
 * from that menu's item handler.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CollectSubscriber extends Subscriber {
    final PostDetailActivity activity;
    final boolean collect;

    CollectSubscriber(PostDetailActivity activity, boolean collect) {
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(activity.pageName, e != null ? String.valueOf(e.getMessage()) : "");
        ToastUtils.showOperationFailed(activity);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        handleCollectResponse(response);
    }

    public void handleCollectResponse(BaseResponse response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            // The toast is chosen by the old state. False means the post has just been collected;
            // true means it has just been removed.
            if (collect == false) {
                ToastUtils.showToast(activity, "已成功收藏");
            } else {
                ToastUtils.showToast(activity, "已取消收藏");
            }
            activity.post.setCollection(!collect);
            activity.updateCollectMenuItem();
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
