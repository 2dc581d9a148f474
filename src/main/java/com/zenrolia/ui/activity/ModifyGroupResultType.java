package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ModifyGroupInfoActivity reads the reply to changing a chat room.
 */
class ModifyGroupCallback {
    final ModifyGroupInfoActivity activity;
    final Type type = new TypeToken<InfoBean<Object>>() {
    }.getType();

    ModifyGroupCallback(ModifyGroupInfoActivity activity) {
        this.activity = activity;
    }
}
