/*
 * Receives the result of joining the square. Only when the activity's handleError returns true
 * does the same conversation object go to the chat fragment.
 */
package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

/**
 * Shows the square once this client has joined it.
 */
class SquareJoinCallback extends AVIMConversationCallback {

  final AVSquareActivity activity;
  final AVIMConversation square;

  SquareJoinCallback(AVSquareActivity activity, AVIMConversation square) {
    this.activity = activity;
    this.square = square;
  }

  @Override
  public void done(AVIMException e) {
    if (activity.handleError(e)) {
      activity.chatFragment.setConversation(square);
    }
  }
}
