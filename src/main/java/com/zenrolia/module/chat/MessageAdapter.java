/*
 * Holds the message list for a RecyclerView and picks a right or left row for each message by
 * comparing its sender with the logged-in client's id. The add and set methods only change the
 * list, so callers must call a notify method afterwards, as HistoryLoadCallback does.
 */
package com.zenrolia.module.chat;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation's messages in time order: own messages on the right, others on the left.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

  static final int TYPE_LEFT = 0;
  static final int TYPE_RIGHT = 1;

  private final List<AVIMMessage> messages = new ArrayList<>();

  public void addMessage(AVIMMessage message) {
    messages.add(message);
  }

  public void setMessageList(List<AVIMMessage> list) {
    messages.clear();
    messages.addAll(list);
  }

  /** 下拉加载的更早的消息加在前面 */
  public void addMessageList(List<AVIMMessage> list) {
    messages.addAll(0, list);
  }

  public AVIMMessage getFirstMessage() {
    // Returns null on an empty list, which RefreshListener takes as nothing to page back from.
    return messages.isEmpty() ? null : messages.get(0);
  }

  @Override
  public int getItemViewType(int position) {
    AVIMMessage message = messages.get(position);
    AVIMClient client = AVIMClientManager.getInstance().getClient();
    // a message not sent yet has no sender and is our own
    boolean mine = message.getFrom() == null || (client != null && client.getClientId().equals(message.getFrom()));
    return mine ? TYPE_RIGHT : TYPE_LEFT;
  }

  @Override
  public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than TYPE_RIGHT gets a left holder.
    return viewType == TYPE_RIGHT ? new RightTextViewHolder(parent.getContext(), parent)
        : new LeftTextViewHolder(parent.getContext(), parent);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(MessageViewHolder holder, int position) {
    holder.bind(messages.get(position));
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }
}
