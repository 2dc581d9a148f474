package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;
import com.zenrolia.bean.ServerVersionBean;

import java.lang.reflect.Type;

/**
 * How MainActivity reads the newest version's reply.
 */
class InitConfigCallback {
    final MainActivity activity;
    final Type listener = new TypeToken<InfoBean<ServerVersionBean>>() {
    }.getType();

    InitConfigCallback(MainActivity activity) {
        this.activity = activity;
    }
}
