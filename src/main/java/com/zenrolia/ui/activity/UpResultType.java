package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to an up.
 */
class UpResultType {
    final ShareDetailActivity activity;
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    UpResultType(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
