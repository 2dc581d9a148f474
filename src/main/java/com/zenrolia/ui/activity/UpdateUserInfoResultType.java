package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;

import java.lang.reflect.Type;

/**
 * How EditUserInfoActivity reads the profile update reply, with the updated user.
 */
class UpdateUserInfoResultType {
    final EditUserInfoActivity activity;
    /**
     * The TypeToken keeps InfoBean<PPUUserInfo> at runtime, so Gson builds the updated user.
     */
    final Type responseType = new TypeToken<InfoBean<PPUUserInfo>>() {
    }.getType();

    UpdateUserInfoResultType(EditUserInfoActivity activity) {
        this.activity = activity;
    }
}
