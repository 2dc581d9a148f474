package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.ItemCommentBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to a comment, with the new comment.
 */
class CommentResponseListener {
    final ShareDetailActivity activity;
    final Type b = new TypeToken<InfoBean<ItemCommentBean>>() {
    }.getType();

    CommentResponseListener(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
