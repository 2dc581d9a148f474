/*
 * Stores the first user from a user query response as the session profile. LaunchActivity uses it
 * at start-up and LoginActivity uses it after login, and both query a single uid. A null response
 * or an unsuccessful code leaves the session unchanged.
 */
package com.zenrolia.module.main;

import android.util.Log;

import com.zenrolia.BaseActivity;
import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.StringUtils;

import rx.Subscriber;

public class QueryUserSubscriber extends Subscriber<UserServiceBean.QueryResp> {
    final BaseActivity activity;

    public QueryUserSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserServiceBean.QueryResp resp) {
        handleQueryResult(resp);
    }

    @Override
    public void onCompleted() {
        Log.i(activity.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleQueryResult(UserServiceBean.QueryResp response) {
        Log.i(activity.pageName, "response: " + StringUtils.serialize(response));
        if (response == null || !ResponseStatus.isSuccessful(response.getRespCode())) {
            return; // 静默处理请忽略该情况
        }
        // The list must be non-null and non-empty and its first element non-null before the cast;
        // later elements are ignored.
        if (response.getUsers() != null && !response.getUsers().isEmpty() && response.getUsers().get(0) != null) {
            UserServiceBean.UserBean userBean = (UserServiceBean.UserBean) response.getUsers().get(0);
            UserSession.getInstance().setProfile(userBean);
        }
    }
}
