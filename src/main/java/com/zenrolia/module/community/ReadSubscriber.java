/*
 * Receives the mark-read response sent when the post screen opens. onNext casts each item to a
 * base response and passes it to handleReadResponse, which takes no action on it.
 */
package com.zenrolia.module.community;

import com.zenrolia.net.bean.BaseResponse;

import rx.Subscriber;

class ReadSubscriber extends Subscriber {
    final PostDetailActivity activity;

    ReadSubscriber(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        handleReadResponse((BaseResponse) o);
    }

    public void handleReadResponse(BaseResponse response) {
    }
}
