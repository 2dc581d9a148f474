/*
 * Receives the result of the logout request that SettingActivity starts and turns it into feedback
 * on that activity, using the activity's pageName as the log tag.
 */
package com.zenrolia.module.setting;

import android.util.Log;

import com.zenrolia.module.event.LogoutEvent;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.bean.BaseResponse;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

class LogoutSubscriber extends Subscriber<BaseResponse> {
    final SettingActivity activity;

    LogoutSubscriber(SettingActivity activity) {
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
    public void onNext(BaseResponse response) {
        handleResponse(response);
    }

    /**
     * Both a null response and a non-success code leave the session untouched. Only a successful
     * code clears it. On a failure code, the server's own description is shown as the toast.
     */
    public void handleResponse(BaseResponse response) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (response == null) {
            ToastUtils.showOperationFailed(activity);
        }
        else if (ResponseStatus.isSuccessful(response.getRespCode())) {
            // The session is cleared before LogoutEvent is posted, so handlers of the event
            // already find the user logged out.
            UserSession.logout();

            EventBus.getDefault().post(new LogoutEvent());
            ToastUtils.showToast(activity, "用户已退出");
            activity.finish();
        }
        else {
            ToastUtils.showToast(activity, response.getRespDesc());
        }
    }
}
