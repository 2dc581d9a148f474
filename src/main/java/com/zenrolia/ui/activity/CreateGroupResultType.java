package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How CreateGroupActivity reads the reply to creating a chat room, with its id.
 */
class CreateGroupResultType {
    final CreateGroupActivity activity;
    /**
     * The TypeToken keeps InfoBean<String> at runtime, so Gson reads the new room id as a string.
     */
    final Type responseType = new TypeToken<InfoBean<String>>() {
    }.getType();

    CreateGroupResultType(CreateGroupActivity activity) {
        this.activity = activity;
    }
}
