/*
 * Shows the outcome of a verification-code request from RegisterActivity on the main thread. A
 * failure or null response gives the generic failure toast, success gives a confirmation toast,
 * and any other code shows the server's description. The countdown started by the activity is left
 * running in every case.
 */
package com.zenrolia.module.register;

import android.util.Log;

import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class RegisterSendCodeSubscriber extends Subscriber {
    final RegisterActivity activity;

    RegisterSendCodeSubscriber(RegisterActivity activity) {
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
        // Assumes the send call emits BaseResponse; a different type would throw
        // ClassCastException.
        handleSendCodeResponse((BaseResponse) o);
    }

    public void handleSendCodeResponse(BaseResponse resp) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(resp));
        // Checking null first avoids calling getRespCode on a missing response.
        if (resp == null) {
            ToastUtils.showOperationFailed(activity);
        } else if (ResponseStatus.isSuccessful(resp.getRespCode())) {
            ToastUtils.showToast(activity, "验证码发送成功");
        } else {
            ToastUtils.showToast(activity, resp.getRespDesc());
        }
    }
}
