/*
 * Receives the login response on the main thread and chooses between success and failure. A null
 * response or a stream error shows the generic failure toast. A code that ResponseStatus accepts
 * goes to the activity's handleLoginSuccess with the showProfile flag, and any other code shows
 * the response's description text.
 */
package com.zenrolia.module.login;

import android.util.Log;

import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class LoginResponseSubscriber extends Subscriber<UserServiceBean.LoginResp> {

    final LoginActivity activity;
    /**
     * Copied from doLogin's shouldOpenProfile and passed back to the activity unchanged.
     */
    final boolean showProfile;

    LoginResponseSubscriber(LoginActivity activity, boolean showProfile) {
        this.activity = activity;
        this.showProfile = showProfile;
    }

    @Override
    public void onNext(UserServiceBean.LoginResp resp) {
        handleResponse(resp);
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showOperationFailed(activity);
    }

    public void handleResponse(UserServiceBean.LoginResp response) {
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
            return;
        }
        // the response carries the session token, so only its code is logged
        Log.i(activity.pageName, "response code: " + response.getRespCode());
        if (ResponseStatus.isSuccessful(response.getRespCode())) {
            activity.handleLoginSuccess(showProfile, response);
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
