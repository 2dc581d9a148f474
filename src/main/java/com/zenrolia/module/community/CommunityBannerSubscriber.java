/*
 * Receives the banner query result for the community fragment. onNext hands the response to
 * handleResponse, which shows the banners on a successful response code and a toast otherwise. An
 * error logs its message under the fragment's page name and shows the generic failure toast;
 * completion only logs.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.BannerServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CommunityBannerSubscriber extends Subscriber<BannerServiceBean.QueryResp> {

    final CommunityFragment fragment;

    CommunityBannerSubscriber(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BannerServiceBean.QueryResp response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {
        Log.i(fragment.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {
        // A null message is logged as "null"; Log.e refuses a null text.
        Log.e(fragment.pageName, String.valueOf(e.getMessage()));
        ToastUtils.showOperationFailed(fragment.getActivity());
    }

    public void handleResponse(BannerServiceBean.QueryResp response) {
        // A null response gets the generic failure toast, like an error. A non-success code shows
        // the server's own description instead.
        if (response == null) {
            ToastUtils.showOperationFailed(fragment.getActivity());
        } else {
            Log.i(fragment.pageName, "response: " + StringUtils.serialize(response));
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                fragment.showBanners(response.getBanners());
            } else {
                ToastUtils.showToast(fragment.getActivity(), response.getRespDesc());
            }
        }
    }
}
