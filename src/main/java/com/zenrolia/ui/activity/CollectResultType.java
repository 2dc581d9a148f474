package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ShareDetailActivity reads the reply to collecting a share.
 */
class CollectResultType {
    final ShareDetailActivity activity;
    /**
     * The TypeToken keeps InfoBean<Object> for Gson. The reply's payload is not used as a typed
     * object.
     */
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    CollectResultType(ShareDetailActivity activity) {
        this.activity = activity;
    }
}
