/*
 * Receives one page of posts for the detail screen. It passes them to showPosts together with
 * whether the load came from a pull to refresh or a load-more. Both completion and error end the
 * swipe-refresh animation. Only an error from a load-more, with a page index above zero, changes
 * the activity's page index.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CommunityDetailArticleSubscriber extends Subscriber<ArticleServiceBean.QueryResp>{

    final CommunityDetailActivity activity;
    final boolean fromPullRefresh;

    CommunityDetailArticleSubscriber(CommunityDetailActivity activity, boolean fromPullRefresh) {
        this.activity = activity;
        this.fromPullRefresh = fromPullRefresh;
    }

    @Override
    public void onNext(ArticleServiceBean.QueryResp response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "success");
        activity.binding.swipeRefresh.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
        activity.binding.swipeRefresh.refreshComplete();
        // A failed load-more goes back to its page, so the next load-more asks for it again.
        if (!fromPullRefresh && activity.pageIndex > 0) {
            activity.pageIndex--;
            activity.binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    public void handleResponse(ArticleServiceBean.QueryResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        } else {
            Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                activity.showPosts(response.getPost(), fromPullRefresh);
            } else {
                ToastUtils.showToast(activity, response.getRespDesc());
            }
        }
    }
}
