/*
 * Stand-in for RongCloud IMKit's conversation setting fragments (not served): the conversation
 * they set is named by the host's intent data (targetId, and the type as the last path segment
 * or the "type" parameter), or else by its "args_group_id" extra, a group.
 */
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.Locale;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public abstract class ConversationSettingFragment extends Fragment {

    protected Conversation.ConversationType type() {
        Uri data = getActivity().getIntent().getData();
        if (data == null || data.getQueryParameter("targetId") == null) {
            return Conversation.ConversationType.GROUP;
        }
        String type = data.getQueryParameter("type") != null ? data.getQueryParameter("type") : data.getLastPathSegment();
        return Conversation.ConversationType.valueOf(type.toUpperCase(Locale.getDefault()));
    }

    protected String targetId() {
        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        return data != null && data.getQueryParameter("targetId") != null ? data.getQueryParameter("targetId")
                : intent.getStringExtra("args_group_id");
    }

    /** 当前用户的这个会话；未连接时为null */
    protected Conversation conversation() {
        return RongIMClient.getInstance().getConversation(type(), targetId());
    }
}
