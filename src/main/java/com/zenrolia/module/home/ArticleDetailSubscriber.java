/*
 * Takes the reply to an article detail query and copies its first post into the activity's post,
 * which feeds the binding, the action buttons and the HTML body. Both completion and error close
 * the activity's loading dialog, so it is dismissed however the stream ends; an error shows no
 * message.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.ArticleServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import java.util.List;

import rx.Subscriber;

class ArticleDetailSubscriber extends Subscriber {
  final ArticleDetailActivity activity;

  ArticleDetailSubscriber(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    Log.i(activity.pageName, "success");
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onError(Throwable e) {
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onNext(Object o) {
    ArticleServiceBean.QueryResp resp = (ArticleServiceBean.QueryResp) o;
    handleQueryResp(resp);
  }

  /**
   * A null response is dropped without a message, and a successful reply with a null or empty post
   * list changes nothing. Only a non-success code shows the server's description.
   */
  public void handleQueryResp(ArticleServiceBean.QueryResp resp) {
    if (resp == null)
      return;
    Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));
    if (ResponseStatus.isSuccessful(resp.getRespCode())) {
      List<ArticleServiceBean.PostBean> items = resp.getPost();
      if (items != null && items.size() > 0) {
        ArticleServiceBean.PostBean item = items.get(0);
        activity.post.merge(item);
        activity.binding.setPost(activity.post);
        activity.updateActionButtons();

        activity.loadHtml(item.getContext().getContent());
      }
    } else {
      ToastUtils.showToast(activity, resp.getRespDesc());
    }
  }
}
