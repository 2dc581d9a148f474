package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How PublishWeiboActivity reads the reply to a publish, with the new share.
 */
class PublishWeiboCallback {
    final PublishWeiboActivity activity;
    final Type type = new TypeToken<InfoBean<HealthShareBean>>() {
    }.getType();

    PublishWeiboCallback(PublishWeiboActivity activity) {
        this.activity = activity;
    }
}
