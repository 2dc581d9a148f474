/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib, not served): the chat service of this process.
 * It keeps each user's conversations with their messages and unread counts, and each group's
 * members (an app server makes a group with createGroup); the current user is the one RongIM last
 * connected. A message goes into the sender's conversation and, as unread, into each recipient's:
 * the target of a private chat, or the other members of a group.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

/**
 * One shared in-memory chat service with no network, unlike the RongCloud SDK: every call finishes
 * before it returns, and callbacks and the unread listener run synchronously on the caller's
 * thread. The current user set by RongIM.connect scopes each per-user query, and with none set,
 * reads give an empty list, null or zero.
 */
public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, NOT_CONNECTED, NOT_IN_GROUP
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** 未读数变化时通知当前用户的总未读数 */
    public interface UnreadCountListener {
        void onUnreadCountChanged(int total);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private String currentUserId;
    private UnreadCountListener unreadCountListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setUnreadCountListener(UnreadCountListener listener) {
        unreadCountListener = listener;
    }

    /** 当前用户所在的群以服务器的为准 */
    public void syncGroup(List<Group> list, OperationCallback callback) {
        synchronized (this) {
            if (currentUserId == null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            for (Set<String> members : groupMembers.values()) {
                members.remove(currentUserId);
            }
            for (Group group : list) {
                groups.put(group.getId(), group);
                members(group.getId()).add(currentUserId);
            }
        }
        callback.onSuccess();
    }

    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        synchronized (this) {
            if (currentUserId == null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            groups.put(groupId, new Group(groupId, groupName, null));
            members(groupId).add(currentUserId);
        }
        callback.onSuccess();
    }

    /** 聊天服务的服务端接口：应用服务器建群，userId为第一个成员 */
    public synchronized void createGroup(String groupId, String groupName, String userId) {
        groups.put(groupId, new Group(groupId, groupName, null));
        members(groupId).add(userId);
    }

    public void quitGroup(String groupId, OperationCallback callback) {
        synchronized (this) {
            if (currentUserId == null || !members(groupId).remove(currentUserId)) {
                callback.onError(currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.NOT_IN_GROUP);
                return;
            }
            conversationsOf(currentUserId).remove(key(Conversation.ConversationType.GROUP, groupId));
        }
        callback.onSuccess();
    }

    public synchronized boolean isInGroup(String groupId) {
        return members(groupId).contains(currentUserId);
    }

    /** 当前用户发一条文字消息 */
    public boolean sendMessage(Conversation.ConversationType type, String targetId, String text) {
        // The message is delivered at once in memory, with the same Message object added to every
        // recipient's conversation, and failure is reported as false rather than through an error
        // callback.
        synchronized (this) {
            if (currentUserId == null || (type == Conversation.ConversationType.GROUP && !isInGroup(targetId))) {
                return false;
            }
            Conversation.Message message = new Conversation.Message(currentUserId, text, System.currentTimeMillis());
            conversation(currentUserId, type, targetId).getMessages().add(message);
            List<String> receivers = new ArrayList<>();
            if (type == Conversation.ConversationType.GROUP) {
                receivers.addAll(members(targetId));
                receivers.remove(currentUserId);
            } else {
                receivers.add(targetId);
            }
            for (String receiver : receivers) {
                Conversation theirs = conversation(receiver, type, type == Conversation.ConversationType.GROUP ? targetId : currentUserId);
                theirs.getMessages().add(message);
                theirs.setUnreadMessageCount(theirs.getUnreadMessageCount() + 1);
            }
        }
        notifyUnread();
        return true;
    }

    /** 当前用户的会话，置顶的在前，其余按最后一条消息的时间 */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = currentUserId == null ? new ArrayList<Conversation>() : new ArrayList<>(conversationsOf(currentUserId).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(last(b), last(a));
            }
        });
        return list;
    }

    /**
     * An empty conversation is created and stored when none exists, and the live stored object is
     * returned, so setters on it change the kept state.
     */
    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? null : conversation(currentUserId, type, targetId);
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        if (currentUserId != null) {
            for (Conversation c : conversationsOf(currentUserId).values()) {
                total += c.getUnreadMessageCount();
            }
        }
        return total;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            if (currentUserId != null) {
                conversation(currentUserId, type, targetId).setUnreadMessageCount(0);
            }
        }
        notifyUnread();
    }

    public void clearMessages(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            if (currentUserId != null) {
                Conversation c = conversation(currentUserId, type, targetId);
                c.getMessages().clear();
                c.setUnreadMessageCount(0);
            }
        }
        notifyUnread();
    }

    private void notifyUnread() {
        UnreadCountListener listener = unreadCountListener;
        if (listener != null) {
            listener.onUnreadCountChanged(getTotalUnreadCount());
        }
    }

    private static long last(Conversation c) {
        return c.getMessages().isEmpty() ? 0 : c.getMessages().get(c.getMessages().size() - 1).sentTime;
    }

    private Set<String> members(String groupId) {
        if (!groupMembers.containsKey(groupId)) {
            groupMembers.put(groupId, new HashSet<String>());
        }
        return groupMembers.get(groupId);
    }

    private Map<String, Conversation> conversationsOf(String userId) {
        if (!conversations.containsKey(userId)) {
            conversations.put(userId, new LinkedHashMap<String, Conversation>());
        }
        return conversations.get(userId);
    }

    private Conversation conversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> mine = conversationsOf(userId);
        String key = key(type, targetId);
        if (!mine.containsKey(key)) {
            mine.put(key, new Conversation(type, targetId));
        }
        return mine.get(key);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
