/*
 * Captures InfoBean<Object> as a Gson Type for FeedbackActivity; the anonymous TypeToken subclass
 * keeps the type argument that InfoBean.class would lose.
 */
package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How FeedbackActivity reads the reply to sent feedback.
 */
class FeedbackResultType {
    final FeedbackActivity activity;
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    FeedbackResultType(FeedbackActivity activity) {
        this.activity = activity;
    }
}
