/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): receives the messages that reach an
 * open client.
 */
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessageHandler<T extends AVIMTypedMessage> {
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
