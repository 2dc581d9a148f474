/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): the registered message handlers,
 * which get every message delivered to an open client of this process.
 */
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.List;

public class AVIMMessageManager {
    private static final List<AVIMTypedMessageHandler> HANDLERS = new ArrayList<>();

    public static void registerMessageHandler(Class<? extends AVIMMessage> type, AVIMTypedMessageHandler handler) {
        HANDLERS.add(handler);
    }

    @SuppressWarnings("unchecked")
    static void dispatch(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        for (AVIMTypedMessageHandler handler : new ArrayList<>(HANDLERS)) {
            handler.onMessage(message, conversation, client);
        }
    }
}
