/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): finds the conversations with
 * exactly the given members and the given attribute values.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVIMConversationQuery {
    private final AVIMClient client;
    private Set<String> members;
    private final Map<String, Object> attributes = new HashMap<>();

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    public AVIMConversationQuery withMembers(List<String> memberIds, boolean includeSelf) {
        members = new HashSet<>(memberIds);
        if (includeSelf) {
            members.add(client.getClientId());
        }
        return this;
    }

    public AVIMConversationQuery whereEqualTo(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    public void findInBackground(AVIMConversationQueryCallback callback) {
        if (!client.open) {
            callback.done(null, new AVIMException("client " + client.getClientId() + " is not open"));
            return;
        }
        List<AVIMConversation> found = new ArrayList<>();
        synchronized (AVIMClient.class) {
            for (AVIMConversation.Data data : AVIMClient.CONVERSATIONS.values()) {
                boolean match = members == null || members.equals(new HashSet<>(data.members));
                for (Map.Entry<String, Object> e : attributes.entrySet()) {
                    match &= e.getValue().equals(data.attributes.get(e.getKey()));
                }
                if (match && data.members.contains(client.getClientId())) {
                    found.add(new AVIMConversation(client, data));
                }
            }
        }
        callback.done(found, null);
    }
}
