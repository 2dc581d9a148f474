package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.PPUUserInfo;

import java.lang.reflect.Type;

/**
 * How EditUserInfoActivity reads the profile update reply, with the updated user.
 */
class UpdateUserInfoCallback {
    final EditUserInfoActivity activity;
    final Type listener = new TypeToken<InfoBean<PPUUserInfo>>() {
    }.getType();

    UpdateUserInfoCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }
}
