package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to an up.
 */
class UpResponseListener {
    final ShareDetailActivity activity;
    final Type b = new TypeToken<InfoBean<Object>>() {
    }.getType();

    UpResponseListener(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
