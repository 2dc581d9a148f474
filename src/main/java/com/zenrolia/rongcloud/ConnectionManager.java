/*
 * Connects the RongCloud client with the token saved in the ppu_user preferences and only logs the
 * outcome. The single shared instance is both the entry point and the callback passed to
 * RongIM.connect.
 */
package com.zenrolia.rongcloud;

import android.util.Log;

import com.zenrolia.ui.activity.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 用保存的融云token连接融云
 */
public class ConnectionManager extends RongIMClient.ConnectCallback {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void connect() {
        // When no token has been saved, the empty default is passed.
        // BaseActivity.AppUtils.connectRongCloud stores the token before it calls this method.
        RongIM.connect((String) BaseActivity.AppUtils.getPreference("ppu_user", "rtoken", ""), this);
    }

    @Override
    public void onTokenIncorrect() {
        // None of the three callbacks retries or reports to the user; they only write to the log.
        Log.e("ConnectionManager", "token incorrect");
    }

    @Override
    public void onSuccess(String userId) {
        Log.i("ConnectionManager", "connected as " + userId);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.e("ConnectionManager", "connect error " + errorCode);
    }
}
