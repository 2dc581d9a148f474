/*
 * Pages back through history: each pull-down asks the conversation for PAGE_SIZE messages before
 * the first one shown. HistoryLoadCallback, with earlier set, then prepends them.
 */
package com.zenrolia.module.chat;

import android.support.v4.widget.SwipeRefreshLayout;

import com.avos.avoscloud.im.v2.AVIMMessage;

/**
 * Pulling down loads the page of messages before the first one shown.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  /** 每页的消息数 */
  static final int PAGE_SIZE = 20;

  final ChatFragment fragment;

  RefreshListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    AVIMMessage first = fragment.adapter.getFirstMessage();
    // With no conversation yet or an empty list there is nothing to query, so the spinner is
    // stopped here.
    if (fragment.conversation == null || first == null) {
      fragment.refreshLayout.setRefreshing(false);
      return;
    }
    fragment.conversation.queryMessages(first.getTimestamp(), PAGE_SIZE, new HistoryLoadCallback(fragment, true));
  }
}
