package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to deleting a share.
 */
class DeleteResponseListener {
    final ShareDetailActivity activity;
    final Type b = new TypeToken<InfoBean<Object>>() {
    }.getType();

    DeleteResponseListener(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
