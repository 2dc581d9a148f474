/*
 * Handles the user query result for the mine fragment. On a successful status with a non-null
 * first user, it stores that user as the session profile and then has the fragment redraw its user
 * info. A null response, an empty list or a failing status ends in a toast instead.
 */
package com.zenrolia.module.mine;

import android.util.Log;

import com.zenrolia.module.session.UserSession;
import com.zenrolia.net.bean.ResponseStatus;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.StringUtils;
import com.zenrolia.util.ToastUtils;

import rx.Subscriber;

class MineSubscriber extends Subscriber<UserServiceBean.QueryResp>{
    final MineFragment fragment;

    MineSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        // Only logs, because this screen has no pull header or footer to stop.
        Log.i(fragment.pageName, "success");
    }

    @Override
    public void onError(Throwable e) {
        // Errors are silently ignored here.
    }

    @Override
    public void onNext(UserServiceBean.QueryResp queryResp) {
        handleResponse(queryResp);
    }

    public void handleResponse(UserServiceBean.QueryResp resp) {
        Log.i(fragment.pageName, "response: " + StringUtils.serialize(resp));

        if (resp == null){
            ToastUtils.showOperationFailed(fragment.getActivity());
        }else{
            if (ResponseStatus.isSuccessful(resp.getRespCode())){
                // Only the first user in the list is used; a missing or empty list counts as a
                // failure.
                if (resp.getUsers() == null || resp.getUsers().isEmpty() || resp.getUsers().get(0) == null){
                    ToastUtils.showOperationFailed(fragment.getActivity());
                }else{
                    UserServiceBean.UserBean userBean = resp.getUsers().get(0);
                    // The session profile is set before the fragment is told to refresh, so the
                    // refresh runs after the new user is stored.
                    UserSession.getInstance().setProfile(userBean);
                    fragment.refreshUserInfo();
                }
            }else{
                // A failing status code shows the server's own description rather than the generic
                // failure toast.
                ToastUtils.showToast(fragment.getActivity(), resp.getRespDesc());
            }
        }
    }
}
