/*
 * Handles one page of comments for the post screen. The caller sets the refresh flag, which
 * decides whether showComments replaces the list or appends to it. onCompleted and onError both
 * end the pull-to-refresh indicator, so it stops either way.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.CommentServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CommentQuerySubscriber extends Subscriber {
    final PostDetailActivity activity;
    final boolean refresh;

    CommentQuerySubscriber(PostDetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
        activity.binding.refreshLayout.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
        activity.binding.refreshLayout.refreshComplete();
        // A failed load-more goes back to its page, so the next load-more asks for it again.
        if (!refresh && activity.page > 0) {
            activity.page--;
            activity.binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onNext(Object o) {
        handleCommentsResponse((CommentServiceBean.QueryResp) o);
    }

    public void handleCommentsResponse(CommentServiceBean.QueryResp response) {
        // A null or unsuccessful response leaves the list and the page counter unchanged. When the
        // stream completes, onCompleted still ends the refresh indicator.
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            activity.showComments(response.getPostComments(), refresh);
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
