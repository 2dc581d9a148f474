/*
 * Handles the reply to a red-amount request from the article detail activity. On success it adds
 * one to the post's stored red count; otherwise it shows the server's description. A null response
 * is ignored, and an error shows the generic failure toast.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class RedAmountSubscriber extends Subscriber {
  final ArticleDetailActivity activity;

  RedAmountSubscriber(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    Log.i(activity.pageName, "success");
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showOperationFailed(activity);
  }

  @Override
  public void onNext(Object o) {
    BaseResponse resp = (BaseResponse) o;
    handleRedResponse(resp);
  }

  public void handleRedResponse(BaseResponse response) {
    if (response == null)
      return;
    Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
    if (ResponseStatus.isSuccessful(response.getRespCode())) {
      // The count text must parse as a decimal integer, or parseInt throws. The step is always
      // one, so "7" becomes "8".
      int count = Integer.parseInt(activity.post.getPostInfo().getRedAmt());
      count += 1;
      activity.post.getPostInfo().setRedAmt("" + count);
    } else {
      ToastUtils.showToast(activity, response.getRespDesc());
    }
  }
}
