/*
 * Handles the banner query for the home fragment, passing the banner list of a successful reply to
 * showBanners. A network error and a null response both get the generic failure toast, a
 * non-success code shows the server's description, and completion is only logged.
 */
package com.zenrolia.module.home;

import android.util.Log;

import com.zenrolia.net.bean.BannerServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class BannerSubscriber extends Subscriber {
  final HomeFragment fragment;

  BannerSubscriber(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
    Log.i(fragment.pageName, "onCompleted");
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showOperationFailed(fragment.getActivity());
  }

  @Override
  public void onNext(Object o) {
    BannerServiceBean.QueryResp resp = (BannerServiceBean.QueryResp) o;
    handleResponse(resp);
  }

  /**
   * The banner list is passed on as received, with no null or empty check here.
   */
  public void handleResponse(BannerServiceBean.QueryResp resp) {
    if (resp == null)
      ToastUtils.showOperationFailed(fragment.getActivity());
    else {
      Log.i(fragment.pageName, "response: " + StringUtils.serialize(resp));
      if (ResponseStatus.isSuccessful(resp.getRespCode())) {
        fragment.showBanners(resp.getBanners());
      } else {
        ToastUtils.showToast(fragment.getActivity(), resp.getRespDesc());
      }
    }
  }
}
