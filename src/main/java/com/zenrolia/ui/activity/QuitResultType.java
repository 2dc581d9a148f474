package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How SettingActivity reads the reply to logging out.
 */
class QuitCallback {
    final SettingActivity activity;
    final Type type = new TypeToken<InfoBean<Object>>() {
    }.getType();

    QuitCallback(SettingActivity activity) {
        this.activity = activity;
    }
}
