/*
 * Receives the category query result for the community fragment and passes a successful response's
 * categories to showCategories. A null response or an error shows the generic failure toast, and
 * an unsuccessful code shows the response's description. Each outcome is logged under the
 * fragment's page name.
 */
package com.zenrolia.module.community;

import android.util.Log;

import com.zenrolia.net.bean.CategoryServiceBean;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CommunityCategorySubscriber extends Subscriber<CategoryServiceBean.QueryResp>{

    final CommunityFragment fragment;

    CommunityCategorySubscriber(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CategoryServiceBean.QueryResp response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {
        Log.i(fragment.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {
        // A throwable without a message is logged as the text null.
        Log.e(fragment.pageName, String.valueOf(e.getMessage()));
        ToastUtils.showOperationFailed(fragment.getActivity());
    }

    public void handleResponse(CategoryServiceBean.QueryResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(fragment.getActivity());
        } else {
            Log.i(fragment.pageName, "response: " + StringUtils.serialize(response));
            if (ResponseStatus.isSuccessful(response.getRespCode())) {
                fragment.showCategories(response.getCategorys());
            } else {
                ToastUtils.showToast(fragment.getActivity(), response.getRespDesc());
            }
        }
    }
}
