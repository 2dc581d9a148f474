/*
 * Handles the response to deleting one of the user's own comments. On success it removes the
 * stored wrapper from the comment adapter and confirms with a toast. An error or an unsuccessful
 * response leaves the list untouched and only shows a message.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class DeleteCommentSubscriber extends Subscriber {
    final PostDetailActivity activity;
    final CommentServiceBean.CommentWrapper wrapper;

    DeleteCommentSubscriber(PostDetailActivity activity, CommentServiceBean.CommentWrapper wrapper) {
        this.activity = activity;
        this.wrapper = wrapper;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(BaseResponse response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            // This wrapper is the instance read from the tapped row's binding when the delete was
            // confirmed.
            activity.commentAdapter.remove(wrapper);
            ToastUtils.showToast(activity, "删除成功");
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
