/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit, not served): the chat kit over RongIMClient's
 * in-process chat service. A token is "userId:secret", as the server stand-in issues it; connecting
 * with one makes that user the current user. Chats open in ConversationActivity, this stand-in's
 * chat screen; user info handed to refreshUserInfoCache is kept by id.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Hands connection, user info and chat screens to RongIMClient's in-process service and
 * ConversationActivity.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    /** 当前用户的未读总数变化 */
    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing goes over the network: "u1:x" makes u1 the current user and calls onSuccess("u1")
     * synchronously, while a token with no colon, or with the colon first, calls onTokenIncorrect.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.indexOf(':') <= 0) {
            RongIMClient.getInstance().setCurrentUserId(null);
            callback.onTokenIncorrect();
            return;
        }
        String userId = token.substring(0, token.indexOf(':'));
        RongIMClient.getInstance().setCurrentUserId(userId);
        callback.onSuccess(userId);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    /**
     * Unlike IMKit, the types argument is ignored, so the listener gets the unread total over
     * every type.
     */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        RongIMClient.getInstance().setUnreadCountListener(new RongIMClient.UnreadCountListener() {
            @Override
            public void onUnreadCountChanged(int total) {
                listener.onMessageIncreased(total);
            }
        });
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TYPE, type.name())
                .putExtra(ConversationActivity.EXTRA_TARGET, targetId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title));
    }
}
