package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;

import java.lang.reflect.Type;

/**
 * How AuthActivity reads the sign-in reply, with the user.
 */
class LoginResultType {
    final AuthActivity activity;
    /**
     * The TypeToken keeps InfoBean<PPUUserInfo> at runtime, so Gson builds the signed-in user.
     */
    final Type responseType = new TypeToken<InfoBean<PPUUserInfo>>() {
    }.getType();

    LoginResultType(AuthActivity activity) {
        this.activity = activity;
    }
}
