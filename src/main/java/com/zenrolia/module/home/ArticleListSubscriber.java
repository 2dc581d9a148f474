/*
 * Handles one page of posts for the article fragment: a successful reply goes to showPosts with
 * the flag this subscriber was built with, and other outcomes show a toast. Completion and error
 * both end pull-to-refresh and hide the loading indicator. An error past the first page also steps
 * the page counter back and reports the load-more as failed.
 */
package com.zenrolia.module.home;

import android.util.Log;
import android.view.View;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class ArticleListSubscriber extends Subscriber {
  final ArticleFragment fragment;
  final boolean append;

  ArticleListSubscriber(ArticleFragment fragment, boolean append) {
    this.fragment = fragment;
    this.append = append;
  }

  @Override
  public void onCompleted() {
    Log.i(fragment.pageName, "success");
    // end the pull-to-refresh state
    fragment.binding.ptrSwap.refreshComplete();
    fragment.binding.loadingIndicator.getRoot().setVisibility(View.GONE);
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showOperationFailed(fragment.getActivity());
    fragment.binding.ptrSwap.refreshComplete();
    fragment.binding.loadingIndicator.getRoot().setVisibility(View.GONE);
    // A failed load-more (append holds loadPosts' refresh flag) goes back to its page, so the next
    // load-more asks for it again.
    if (!append && fragment.page > 0) {
      fragment.page--;
      fragment.binding.loadMoreContainer.loadMoreFinish(false, true);
    }
  }

  @Override
  public void onNext(Object o) {
    ArticleServiceBean.QueryResp resp = (ArticleServiceBean.QueryResp) o;
    handleResponse(resp);
  }

  /**
   * A null response counts as a failure and gets the generic failure toast. The detail subscriber,
   * by contrast, ignores a null response.
   */
  public void handleResponse(ArticleServiceBean.QueryResp resp) {
    if (resp == null)
      ToastUtils.showOperationFailed(fragment.getActivity());
    else {
      Log.i(fragment.pageName, "response: " + StringUtils.serialize(resp));
      if (ResponseStatus.isSuccessful(resp.getRespCode())) {
        fragment.showPosts(resp.getPost(), append);
      } else {
        ToastUtils.showToast(fragment.getActivity(), resp.getRespDesc());
      }
    }
  }
}
