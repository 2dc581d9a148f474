package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.InfoBean;

import java.lang.reflect.Type;

/**
 * How GroupMembersActivity reads the reply to removing a member.
 */
class MemberDeleteResultType {
    final GroupMembersActivity activity;
    /**
     * The TypeToken keeps InfoBean<Object> for Gson. Only the reply's status is needed.
     */
    final Type responseType = new TypeToken<InfoBean<Object>>() {
    }.getType();

    MemberDeleteResultType(GroupMembersActivity activity) {
        this.activity = activity;
    }
}
