/*
 * Message list for one conversation. The view holds a RecyclerView with a MessageAdapter, a
 * pull-to-refresh wrapper and an input bar. setConversation then attaches the conversation, loads
 * its history and calls ConversationTracker.enter. Event handlers named onEvent append outgoing
 * text, incoming typed messages and resends, but only for the attached conversation. onResume and
 * onPause repeat the tracker enter and leave calls while a conversation is set.
 */
package com.zenrolia.module.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.zenrolia.BaseFragment;
import com.zenrolia.module.model.FailedMessageEvent;
import com.zenrolia.module.model.TypedMessageEvent;
import com.zenrolia.module.model.TextEvent;
import com.zenrolia.ui.R;


public class ChatFragment extends BaseFragment {

  protected AVIMConversation conversation;
  protected MessageAdapter adapter;
  protected RecyclerView recyclerView;
  protected LinearLayoutManager layoutManager;
  protected SwipeRefreshLayout refreshLayout;
  protected AVInputBottomBar inputBar;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_chat, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.fragment_chat_rv_chat);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_chat_srl_pullrefresh);
    // Pull-to-refresh stays off until setConversation turns it on.
    refreshLayout.setEnabled(false);
    inputBar = (AVInputBottomBar) view.findViewById(R.id.fragment_chat_inputbottombar);
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new MessageAdapter();
    recyclerView.setAdapter(adapter);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != conversation) {
      ConversationTracker.enter(conversation.getConversationId());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != conversation) {
      ConversationTracker.leave(conversation.getConversationId());
    }
  }

  /**
   * Must run after onCreateView, because it uses refreshLayout and inputBar. The input bar is
   * tagged with the conversation id.
   */
  public void setConversation(AVIMConversation conversation) {
    this.conversation = conversation;
    refreshLayout.setEnabled(true);
    inputBar.setTag(this.conversation.getConversationId());
    loadHistory();
    ConversationTracker.enter(conversation.getConversationId());
  }

  private void loadHistory() {
    conversation.queryMessages(new HistoryLoadCallback(this));
  }

  public void onEvent(TextEvent event) {
    // Acts only when a conversation is attached, the text is non-empty and event.data equals this
    // conversation's id. Text meant for another conversation is ignored.
    if (null != conversation && event!=null && !TextUtils.isEmpty(event.text) && conversation.getConversationId().equals(event.data)) {
      AVIMTextMessage message = new AVIMTextMessage();
      message.setText(event.text);
      // The message is added and scrolled into view before it is sent, so it shows at once.
      // MessageSendCallback receives the send result.
      adapter.addMessage(message);
      adapter.notifyDataSetChanged();
      scrollToBottom();
      conversation.sendMessage(message, new MessageSendCallback(this));
    }
  }

  public void onEvent(TypedMessageEvent event) {
    // event.conversation must be non-null, since its id is read without a check.
    if (null != conversation && null != event && conversation.getConversationId().equals(event.conversation.getConversationId())) {
      adapter.addMessage(event.message);
      adapter.notifyDataSetChanged();
      scrollToBottom();
    }
  }

  public void onEvent(FailedMessageEvent event) {
    // Only a message whose status is failed and whose conversation id matches is resent.
    // ResendCallback gets the outcome, and notifyDataSetChanged redraws the rows.
    if (null != conversation && null != event && AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed == event.message.getMessageStatus()
            && conversation.getConversationId().equals(event.message.getConversationId())) {
      conversation.sendMessage(event.message, new ResendCallback(this));
      adapter.notifyDataSetChanged();
    }
  }

  final void scrollToBottom() {
    // Targets the last index: with 5 messages it scrolls to position 4 with a zero offset.
    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
  }


  /**
   * Same contract as AVBaseActivity.handleError: true for null; otherwise log, toast and return
   * false.
   */
  protected boolean handleError(Exception e) {
    if (e != null) {
      e.printStackTrace();
      showToast(e.getMessage());
      return false;
    }
    return true;
  }

  protected void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }
}
