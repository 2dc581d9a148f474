package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.HealthShareBean;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How PublishWeiboActivity reads the reply to a publish, with the new share.
 */
class PublishWeiboResultType {
    final PublishWeiboActivity activity;
    /**
     * The TypeToken keeps InfoBean<HealthShareBean> at runtime, so Gson builds the published
     * share.
     */
    final Type responseType = new TypeToken<InfoBean<HealthShareBean>>() {
    }.getType();

    PublishWeiboResultType(PublishWeiboActivity activity) {
        this.activity = activity;
    }
}
