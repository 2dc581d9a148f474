package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How FeedbackActivity reads the reply to sent feedback.
 */
class FeedbackCallback {
    final FeedbackActivity activity;
    final Type listener = new TypeToken<InfoBean<Object>>() {
    }.getType();

    FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }
}
