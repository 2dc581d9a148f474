/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2): one client's handle on a
 * conversation. Messages are stored with sender, time and status; a send from a closed client
 * fails; history is queried from the newest message back.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AVIMConversation {
    /** 每次查询历史消息的条数 */
    static final int PAGE = 20;

    static class Data {
        final String id;
        final List<String> members;
        final Map<String, Object> attributes;
        final List<AVIMMessage> messages = new ArrayList<>();
        long lastTimestamp;

        Data(String id, List<String> members, Map<String, Object> attributes) {
            this.id = id;
            this.members = members;
            this.attributes = attributes;
        }
    }

    private final AVIMClient client;
    private final Data data;

    AVIMConversation(AVIMClient client, Data data) {
        this.client = client;
        this.data = data;
    }

    public String getConversationId() {
        return data.id;
    }

    public List<String> getMembers() {
        return new ArrayList<>(data.members);
    }

    /** 本客户端加入会话，此后收到其他成员的消息 */
    public void join(AVIMConversationCallback callback) {
        if (!client.open) {
            callback.done(new AVIMException("client " + client.getClientId() + " is not open"));
            return;
        }
        synchronized (AVIMClient.class) {
            if (!data.members.contains(client.getClientId())) {
                data.members.add(client.getClientId());
            }
        }
        callback.done(null);
    }

    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        message.conversationId = data.id;
        message.from = client.getClientId();
        if (!client.open) {
            message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed;
            callback.done(new AVIMException("client " + client.getClientId() + " is not open"));
            return;
        }
        List<AVIMClient> receivers = new ArrayList<>();
        synchronized (AVIMClient.class) {
            // 时间戳严格递增，历史查询按时间分页
            data.lastTimestamp = Math.max(System.currentTimeMillis(), data.lastTimestamp + 1);
            message.timestamp = data.lastTimestamp;
            message.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent;
            data.messages.remove(message);
            data.messages.add(message);
            for (String member : data.members) {
                AVIMClient other = AVIMClient.CLIENTS.get(member);
                if (!member.equals(client.getClientId()) && other != null && other.open) {
                    receivers.add(other);
                }
            }
        }
        callback.done(null);
        if (message instanceof AVIMTypedMessage) {
            for (AVIMClient other : receivers) {
                AVIMMessageManager.dispatch((AVIMTypedMessage) message, new AVIMConversation(other, data), other);
            }
        }
    }

    /** 最新的一页消息，按时间先后排列 */
    public void queryMessages(AVIMMessagesQueryCallback callback) {
        queryMessages(Long.MAX_VALUE, PAGE, callback);
    }

    /** timestamp之前的最新limit条消息，按时间先后排列 */
    public void queryMessages(long timestamp, int limit, AVIMMessagesQueryCallback callback) {
        List<AVIMMessage> page = new ArrayList<>();
        synchronized (AVIMClient.class) {
            for (int i = data.messages.size() - 1; i >= 0 && page.size() < limit; i--) {
                AVIMMessage m = data.messages.get(i);
                if (m.timestamp < timestamp) {
                    page.add(0, m);
                }
            }
        }
        callback.done(page, null);
    }
}
