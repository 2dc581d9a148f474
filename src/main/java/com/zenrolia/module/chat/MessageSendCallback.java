package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

/**
 * Redraws the message list once a send is done, so it shows sent or failed.
 */
class MessageSendCallback extends AVIMConversationCallback {

  final ChatFragment fragment;

  MessageSendCallback(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void done(AVIMException e) {
    // Redraws before handling the error, so a failed send still shows its new state.
    fragment.adapter.notifyDataSetChanged();
    fragment.handleError(e);
  }
}
