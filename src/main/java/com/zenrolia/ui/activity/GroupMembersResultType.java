/*
 * Captures ResultsBean<PPUUserInfo> as a Gson Type for GroupMembersActivity; PPUUserInfo is the
 * member type whose uid and name GroupItemClickListener reads.
 */
package com.zenrolia.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.bean.ResultsBean;

import java.lang.reflect.Type;

/**
 * How GroupMembersActivity reads a chat room's members.
 */
class GroupMembersResultType {
    final GroupMembersActivity activity;
    final Type responseType = new TypeToken<ResultsBean<PPUUserInfo>>() {
    }.getType();

    GroupMembersResultType(GroupMembersActivity activity) {
        this.activity = activity;
    }
}
