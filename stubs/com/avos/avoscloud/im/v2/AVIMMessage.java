/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): a message with its conversation,
 * sender, time and delivery status.
 */
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    public enum AVIMMessageStatus {
        AVIMMessageStatusNone, AVIMMessageStatusSending, AVIMMessageStatusSent, AVIMMessageStatusFailed
    }

    String conversationId;
    String from;
    long timestamp;
    AVIMMessageStatus messageStatus = AVIMMessageStatus.AVIMMessageStatusNone;

    public String getConversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return messageStatus;
    }
}
