/*
 * Applies the result of a collect or uncollect request to the post shown by the detail activity.
 * On success it adds the signed amount to the stored collection count, records the collected
 * state, rebinds the post and refreshes the action buttons. A null response is ignored, and
 * failures show a toast.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CollectionSubscriber extends Subscriber {
  final ArticleDetailActivity activity;
  final int amount;
  final boolean collected;

  CollectionSubscriber(ArticleDetailActivity activity, int amount, boolean collected) {
    this.activity = activity;
    this.amount = amount;
    this.collected = collected;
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
    handleCollectionResponse(resp);
  }

  public void handleCollectionResponse(BaseResponse response) {
    if (response == null)
      return;
    Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
    if (ResponseStatus.isSuccessful(response.getRespCode())) {
      // The count is kept as text, so it must parse as a decimal integer or parseInt throws. For
      // example, "5" with an amount of -1 is stored back as "4".
      int count = Integer.parseInt(activity.post.getPostInfo().getCollectionAmt());
      count += amount;

      activity.post.getPostInfo().setCollectionAmt(""+ count);
      activity.post.setCollection(collected);

      activity.binding.setPost(activity.post);
      activity.updateActionButtons();
    } else {
      ToastUtils.showToast(activity, response.getRespDesc());
    }
  }
}
