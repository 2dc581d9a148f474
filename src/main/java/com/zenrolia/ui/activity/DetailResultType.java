/*
 * Supplies the Gson Type for parsing a share-detail reply straight into CommentBean, unlike the
 * InfoBean-wrapped reply types beside it.
 */
package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.CommentBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads a share with its comments.
 */
class DetailResultType {
    final ShareDetailActivity activity;
    final Type responseType = new TypeToken<CommentBean>() {
    }.getType();

    DetailResultType(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
