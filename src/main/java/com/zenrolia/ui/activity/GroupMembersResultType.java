package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.ResultsBean;

import java.lang.reflect.Type;

/**
 * How GroupMembersActivity reads a chat room's members.
 */
class GroupListCallback {
    final GroupMembersActivity activity;
    final Type listener = new TypeToken<ResultsBean<PPUUserInfo>>() {
    }.getType();

    GroupListCallback(GroupMembersActivity activity) {
        this.activity = activity;
    }
}
