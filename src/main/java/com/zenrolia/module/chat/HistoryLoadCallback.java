/*
 * One callback serves both history queries. The earlier flag, fixed at construction, chooses
 * between replacing the adapter's contents and prepending to them.
 */
package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.List;

/**
 * Shows the latest page of history, or puts an earlier page in front when pulled down.
 */
class HistoryLoadCallback extends AVIMMessagesQueryCallback {

  final ChatFragment fragment;
  final boolean earlier;

  HistoryLoadCallback(ChatFragment fragment) {
    this(fragment, false);
  }

  HistoryLoadCallback(ChatFragment fragment, boolean earlier) {
    this.fragment = fragment;
    this.earlier = earlier;
  }

  @Override
  public void done(List<AVIMMessage> messages, AVIMException e) {
    // The spinner is stopped before the error check, so it also ends on failure.
    fragment.refreshLayout.setRefreshing(false);
    if (fragment.handleError(e)) {
      if (earlier) {
        fragment.adapter.addMessageList(messages);
        fragment.adapter.notifyDataSetChanged();
        // This keeps the reader's place: with 20 older messages prepended, position 19, the last
        // of them, is scrolled to the top.
        fragment.layoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
      } else {
        fragment.adapter.setMessageList(messages);
        fragment.adapter.notifyDataSetChanged();
        fragment.scrollToBottom();
      }
    }
  }
}
