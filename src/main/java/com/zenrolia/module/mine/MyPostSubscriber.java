/*
 * Carries one published-posts query back to the activity. A successful status calls showPosts with
 * the refresh flag captured at construction. A failing status toasts the server's description. An
 * error stops the pull header and rolls a failed load-more back one page.
 */
package com.zenrolia.module.mine;

import android.util.Log;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class MyPostSubscriber extends Subscriber<ArticleServiceBean.QueryResp> {
    final MyPostActivity activity;
    final boolean refresh;

    MyPostSubscriber(MyPostActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "success");

        // Stops the pull header on paths where showPosts was never reached, such as a null
        // response or a failing status code.
        activity.binding.ptrFrame.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);

        activity.binding.ptrFrame.refreshComplete();
        // A failed load-more goes back to its page, so the next load-more asks for it again.
        if (!refresh && activity.page > 0) {
            activity.page--;
            // Marks the result non-empty with more to load, so the footer lets the user retry the
            // page that failed.
            activity.binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onNext(ArticleServiceBean.QueryResp queryResp) {
        handleResponse(queryResp);
    }

    public void handleResponse(ArticleServiceBean.QueryResp resp) {
        if (resp == null){
            ToastUtils.showOperationFailed(activity);
        }else{
            Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));

            if (ResponseStatus.isSuccessful(resp.getRespCode())){
                activity.showPosts(resp.getPost(), refresh);
            }else{
                ToastUtils.showToast(activity, resp.getRespDesc());
            }
        }
    }
}
