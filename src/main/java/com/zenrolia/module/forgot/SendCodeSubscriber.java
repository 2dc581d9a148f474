/*
 * Handles the reply to the verification-code request started by ForgotPasswordActivity.sendCode,
 * logging each response under the activity's pageName.
 */
package com.zenrolia.module.forgot;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

/**
 * Shows the result of a code-send request as a toast, a network failure included.
 */
class SendCodeSubscriber extends Subscriber {
    final ForgotPasswordActivity activity;

    SendCodeSubscriber(ForgotPasswordActivity activity) {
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
        handleResponse((BaseResponse) o);
    }

    /**
     * A null response shows the generic failure toast, as a stream error does. A successful
     * respCode shows a success toast, and any other code shows the server's respDesc. The
     * countdown is not touched here, so it keeps running in every case.
     */
    public void handleResponse(BaseResponse response) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        } else if (ResponseStatus.isSuccessful(response.getRespCode())){
            ToastUtils.showToast(activity, "验证码发送成功");
        } else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
