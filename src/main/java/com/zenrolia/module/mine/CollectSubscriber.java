/*
 * Receives one post query result for the collect fragment. A successful status hands the posts to
 * showPosts with the refresh flag fixed at construction. A failing status shows the server's
 * description as a toast. An error stops the pull header and rolls back the page of a failed
 * load-more.
 */
package com.zenrolia.module.mine;

import android.util.Log;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CollectSubscriber extends Subscriber<ArticleServiceBean.QueryResp> {
    final CollectFragment fragment;
    final boolean refresh;

    CollectSubscriber(CollectFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
        Log.i(fragment.pageName, "success");

        // Stops the pull header even when handleResponse never reached showPosts, as with a null
        // response or a failing status code.
        fragment.binding.ptrSwap.refreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(fragment.getActivity());

        fragment.binding.ptrSwap.refreshComplete();
        // A failed load-more goes back to its page, so the next load-more asks for it again.
        if (!refresh && fragment.page > 0) {
            fragment.page--;
            // Reports a non-empty result with more still to load, so the footer can offer the same
            // page again.
            fragment.binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onNext(ArticleServiceBean.QueryResp queryResp) {
        handleResponse(queryResp);
    }

    public void handleResponse(ArticleServiceBean.QueryResp resp) {
        if (resp == null){
            ToastUtils.showOperationFailed(fragment.getActivity());
        }else{
            Log.i(fragment.pageName, "response: " + StringUtils.serialize(resp));

            if (ResponseStatus.isSuccessful(resp.getRespCode())){
                fragment.showPosts(resp.getPost(), refresh);
            }else{
                ToastUtils.showToast(fragment.getActivity(), resp.getRespDesc());
            }
        }
    }
}
