package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.ItemCommentBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to a comment, with the new comment.
 */
class CommentResultType {
    final ShareDetailActivity activity;
    /**
     * The anonymous TypeToken keeps InfoBean<ItemCommentBean> at runtime, so Gson builds the new
     * comment.
     */
    final Type responseType = new TypeToken<InfoBean<ItemCommentBean>>() {
    }.getType();

    CommentResultType(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
