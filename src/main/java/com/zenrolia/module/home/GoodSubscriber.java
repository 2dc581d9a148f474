/*
 * Applies the result of a like or unlike request to the detail activity's post. On success the
 * like count grows by the signed amount, the liked flag takes the given state, and the binding and
 * action buttons are redrawn. A null response is ignored, and an error shows the generic failure
 * toast.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class GoodSubscriber extends Subscriber {
  final ArticleDetailActivity activity;
  final int amount;
  final boolean liked;

  GoodSubscriber(ArticleDetailActivity activity, int amount, boolean liked) {
    this.activity = activity;
    this.amount = amount;
    this.liked = liked;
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
    handleGoodResponse(resp);
  }

  public void handleGoodResponse(BaseResponse response) {
    if (response == null)
      return;
    Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
    if (ResponseStatus.isSuccessful(response.getRespCode())) {
      // The like count is stored as a decimal string: "12" with an amount of 1 becomes "13", and
      // non-numeric text makes parseInt throw.
      int count = Integer.parseInt(activity.post.getPostInfo().getGoodAmt());
      count += amount;
      activity.post.getPostInfo().setGoodAmt("" + count);
      activity.post.setGood(liked);

      activity.binding.setPost(activity.post);
      activity.updateActionButtons();
    } else {
      ToastUtils.showToast(activity, response.getRespDesc());
    }
  }
}
