package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How SettingActivity reads the reply to logging out.
 */
class QuitResultType {
    final SettingActivity activity;
    /**
     * The TypeToken keeps InfoBean<Object> for Gson. No payload is read.
     */
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    QuitResultType(SettingActivity activity) {
        this.activity = activity;
    }
}
