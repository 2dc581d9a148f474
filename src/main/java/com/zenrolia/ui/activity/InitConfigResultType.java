/*
 * Captures InfoBean<ServerVersionBean> as a Gson Type for MainActivity's version reply;
 * ServerVersionBean is also the type UpdateConfirmListener is constructed with.
 */
package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.ServerVersionBean;

import java.lang.reflect.Type;

/**
 * How MainActivity reads the newest version's reply.
 */
class InitConfigResultType {
    final MainActivity activity;
    final Type responseType = new TypeToken<InfoBean<ServerVersionBean>>() {
    }.getType();

    InitConfigResultType(MainActivity activity) {
        this.activity = activity;
    }
}
