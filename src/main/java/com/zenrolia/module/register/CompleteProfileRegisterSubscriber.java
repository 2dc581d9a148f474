/*
 * Receives the registration result for CompleteProfileActivity on the main thread. An error or a
 * null response shows the generic failure toast. A successful response code hands the response to
 * the activity's onRegisterSuccess, and any other code shows the server's description.
 */
package com.zenrolia.module.register;

import android.util.Log;

import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class CompleteProfileRegisterSubscriber extends Subscriber {
    final CompleteProfileActivity activity;

    CompleteProfileRegisterSubscriber(CompleteProfileActivity activity) {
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
        // The cast assumes the register call emits RegisterResp; any other type would throw
        // ClassCastException here.
        handleRegisterResponse((UserServiceBean.RegisterResp) o);
    }

    public void handleRegisterResponse(UserServiceBean.RegisterResp resp) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));
        // Null is checked before the response code is read, so an empty emission only shows the
        // failure toast.
        if (resp == null) {
            ToastUtils.showOperationFailed(activity);
        } else if (ResponseStatus.isSuccessful(resp.getRespCode())) {
            activity.onRegisterSuccess(resp);
        } else {
            ToastUtils.showToast(activity, resp.getRespDesc());
        }
    }
}
