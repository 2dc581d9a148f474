package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How ModifyGroupInfoActivity reads the reply to changing a chat room.
 */
class ModifyGroupResultType {
    final ModifyGroupInfoActivity activity;
    /**
     * The TypeToken keeps InfoBean<Object> for Gson. Only the reply's status is needed.
     */
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    ModifyGroupResultType(ModifyGroupInfoActivity activity) {
        this.activity = activity;
    }
}
