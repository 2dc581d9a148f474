package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How AuthActivity reads the reply to a code request.
 */
class SendCodeResultType {
    final AuthActivity activity;
    /**
     * The TypeToken keeps InfoBean<Object> for Gson. Only the reply's status is needed.
     */
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    SendCodeResultType(AuthActivity activity) {
        this.activity = activity;
    }
}
