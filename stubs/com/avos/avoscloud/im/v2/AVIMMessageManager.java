/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): the registered message handler of
 * each message type, which gets every message delivered to an open client of this process.
 */
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AVIMMessageManager {
    private static final Map<Class<? extends AVIMMessage>, AVIMTypedMessageHandler> HANDLERS = new LinkedHashMap<>();

    public static void registerMessageHandler(Class<? extends AVIMMessage> type, AVIMTypedMessageHandler handler) {
        HANDLERS.put(type, handler);
    }

    @SuppressWarnings("unchecked")
    static void dispatch(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        for (AVIMTypedMessageHandler handler : new ArrayList<>(HANDLERS.values())) {
            handler.onMessage(message, conversation, client);
        }
    }
}
