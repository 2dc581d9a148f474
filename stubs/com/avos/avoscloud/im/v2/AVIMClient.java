/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): the chat service of this process.
 * Clients are kept by id; conversations (members, attributes, messages) live in memory and a sent
 * message is handed to the message handlers of every other member whose client is open.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVIMClient {
    static final Map<String, AVIMClient> CLIENTS = new HashMap<>();
    static final Map<String, AVIMConversation.Data> CONVERSATIONS = new HashMap<>();
    private static int nextConversation;

    private final String clientId;
    boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        if (!CLIENTS.containsKey(clientId)) {
            CLIENTS.put(clientId, new AVIMClient(clientId));
        }
        return CLIENTS.get(clientId);
    }

    public String getClientId() {
        return clientId;
    }

    public void open(AVIMClientCallback callback) {
        open = true;
        callback.done(this, null);
    }

    public void close(AVIMClientCallback callback) {
        open = false;
        callback.done(this, null);
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    /** 创建会话，成员为clientIds加上自己 */
    public void createConversation(List<String> clientIds, String name, Map<String, Object> attributes,
                                   AVIMConversationCreatedCallback callback) {
        if (!open) {
            callback.done(null, new AVIMException("client " + clientId + " is not open"));
            return;
        }
        Set<String> members = new LinkedHashSet<>(clientIds);
        members.add(clientId);
        AVIMConversation.Data data;
        synchronized (AVIMClient.class) {
            data = new AVIMConversation.Data("conversation-" + (++nextConversation), new ArrayList<>(members),
                    attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes));
            CONVERSATIONS.put(data.id, data);
        }
        callback.done(new AVIMConversation(this, data), null);
    }

    /** 按id取会话(如聊天广场)的句柄，不存在时建一个没有成员的会话；要收发消息先join */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (AVIMClient.class) {
            AVIMConversation.Data data = CONVERSATIONS.get(conversationId);
            if (data == null) {
                data = new AVIMConversation.Data(conversationId, new ArrayList<String>(), new HashMap<String, Object>());
                CONVERSATIONS.put(conversationId, data);
            }
            return new AVIMConversation(this, data);
        }
    }
}
