/*
 * Handles the fresh post details requested when the post screen opens. On success it replaces the
 * activity's post with the first post in the response and rebinds the header to it, so later
 * actions such as collect, delete and report use the new object. The sex badge, image strip and
 * avatar that initData set up are not reapplied. A null or unsuccessful response shows a toast.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class QueryDetailSubscriber extends Subscriber {
    final PostDetailActivity activity;

    QueryDetailSubscriber(PostDetailActivity activity) {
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
        handleQueryResponse((ArticleServiceBean.QueryResp) o);
    }

    public void handleQueryResponse(ArticleServiceBean.QueryResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            activity.post = response.getPost().get(0);
            activity.itemBinding.setPost(activity.post);
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
