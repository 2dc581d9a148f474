package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;

import java.lang.reflect.Type;

/**
 * How SplashActivity reads the automatic sign-in reply, with the user.
 */
class AutoLoginResultType {
    final SplashActivity activity;
    /**
     * An anonymous TypeToken subclass keeps InfoBean<PPUUserInfo> at runtime for Gson. A class
     * literal would lose the type argument.
     */
    final Type responseType = new TypeToken<InfoBean<PPUUserInfo>>() {
    }.getType();

    AutoLoginResultType(SplashActivity activity) {
        this.activity = activity;
    }
}
