/*
 * Handles one page of posts for the home fragment, passing a successful reply's posts and this
 * subscriber's flag to showPosts, and showing a toast otherwise. Completion and error both end the
 * home frame's pull-to-refresh state. An error past the first page also steps the page counter
 * back and marks the load-more as failed, so paging matches what is on screen.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class HomeArticleSubscriber extends Subscriber {
  final HomeFragment fragment;
  final boolean append;

  HomeArticleSubscriber(HomeFragment fragment, boolean append) {
    this.fragment = fragment;
    this.append = append;
  }

  @Override
  public void onCompleted() {
    Log.i(fragment.pageName, "success");

    // end the pull-to-refresh state
    fragment.binding.ptrFrame.refreshComplete();
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showOperationFailed(fragment.getActivity());

    fragment.binding.ptrFrame.refreshComplete();
    // A failed load-more (append holds loadPosts' refresh flag) goes back to its page, so the next
    // load-more asks for it again.
    if (!append && fragment.page > 0) {
      fragment.page--;
      fragment.binding.loadMoreContainer.loadMoreFinish(false, true);
    }
  }

  @Override
  public void onNext(Object o) {
    com.zenrolia.net.bean.ArticleServiceBean.QueryResp resp = (com.zenrolia.net.bean.ArticleServiceBean.QueryResp) o;
    handleResponse(resp);
  }

  /**
   * A null response is treated as a failure and gets the generic toast, while a non-success code
   * shows the server's own description.
   */
  public void handleResponse(com.zenrolia.net.bean.ArticleServiceBean.QueryResp resp) {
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
