package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.CommentBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads a share with its comments.
 */
class DetailResponseListener {
    final ShareDetailActivity activity;
    final Type b = new TypeToken<CommentBean>() {
    }.getType();

    DetailResponseListener(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
