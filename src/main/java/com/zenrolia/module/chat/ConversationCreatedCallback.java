/*
 * Receives the result of creating a one-to-one conversation. When the activity's handleError
 * returns true for the exception, the new conversation goes to its chat fragment.
 */
package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

/**
 * Shows the newly created conversation.
 */
class ConversationCreatedCallback extends AVIMConversationCreatedCallback {

  final AVSingleChatActivity activity;

  ConversationCreatedCallback(AVSingleChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void done(AVIMConversation conversation, AVIMException e) {
    if (activity.handleError(e)) {
      activity.chatFragment.setConversation(conversation);
    }
  }
}
