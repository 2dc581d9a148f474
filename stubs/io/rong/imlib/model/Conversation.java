/*
 * Stand-in for RongCloud's IM SDK (io.rong.imlib, not served): a conversation with its type,
 * target, messages and the unread count of its owner.
 */
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's snapshot object, one live instance per owner and target holds the whole message
 * list, and setTop or setNotificationBlocked change the stored state directly.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    /** 一条消息 */
    public static class Message {
        public final String senderUserId;
        public final String text;
        public final long sentTime;

        public Message(String senderUserId, String text, long sentTime) {
            this.senderUserId = senderUserId;
            this.text = text;
            this.sentTime = sentTime;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private int unreadMessageCount;
    private boolean top;
    private boolean notificationBlocked;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int count) {
        unreadMessageCount = count;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isNotificationBlocked() {
        return notificationBlocked;
    }

    public void setNotificationBlocked(boolean blocked) {
        notificationBlocked = blocked;
    }
}
