package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;

import java.lang.reflect.Type;

/**
 * How SplashActivity reads the automatic sign-in reply, with the user.
 */
class LoginResponseListener {
    final SplashActivity activity;
    final Type b = new TypeToken<InfoBean<PPUUserInfo>>() {
    }.getType();

    LoginResponseListener(SplashActivity activity) {
        this.activity = activity;
    }
}
