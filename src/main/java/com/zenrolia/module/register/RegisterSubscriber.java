/*
 * Turns RegisterActivity's registration response into UI on the main thread. On a successful code
 * it calls the activity's onRegisterSuccess, which saves the session and closes the screen. Other
 * codes show the server's description, and errors or a null response show the generic failure
 * toast.
 */
package com.zenrolia.module.register;

import android.util.Log;

import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class RegisterSubscriber extends Subscriber {
    final RegisterActivity activity;

    RegisterSubscriber(RegisterActivity activity) {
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
        // Relies on the register call emitting RegisterResp; any other type would throw
        // ClassCastException.
        handleRegisterResponse((UserServiceBean.RegisterResp) o);
    }

    public void handleRegisterResponse(UserServiceBean.RegisterResp resp) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));
        // The null branch runs before the code check, so getRespCode is never called on null.
        if (resp == null) {
            ToastUtils.showOperationFailed(activity);
        } else if (ResponseStatus.isSuccessful(resp.getRespCode())) {
            activity.onRegisterSuccess(resp);
        } else {
            ToastUtils.showToast(activity, resp.getRespDesc());
        }
    }
}
