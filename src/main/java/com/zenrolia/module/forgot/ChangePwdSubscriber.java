/*
 * Receives the reply to the password-change request that ForgotPasswordActivity subscribes to on
 * the main thread, and logs each response under the activity's pageName. A successful respCode
 * shows a success toast and finishes the activity. A null response or a stream error shows the
 * generic failure toast, and any other code shows the server's respDesc.
 */
package com.zenrolia.module.forgot;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class ChangePwdSubscriber extends Subscriber {
    final ForgotPasswordActivity activity;

    ChangePwdSubscriber(ForgotPasswordActivity activity) {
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
        // Each emitted item is cast to BaseResponse, so an item of any other type throws
        // ClassCastException here.
        handleResponse((BaseResponse) o);
    }

    public void handleResponse(BaseResponse response) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        } else if (ResponseStatus.isSuccessful(response.getRespCode())){
            ToastUtils.showToast(activity, "密码修改成功, 请重新登录");
            activity.finish();
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
