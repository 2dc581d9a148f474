package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How GroupMembersActivity reads the reply to removing a member.
 */
class MemberDeleteCallback {
    final GroupMembersActivity activity;
    final Type listener = new TypeToken<InfoBean<Object>>() {
    }.getType();

    MemberDeleteCallback(GroupMembersActivity activity) {
        this.activity = activity;
    }
}
