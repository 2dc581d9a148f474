/*
 * Handles the search for an existing one-to-one conversation with memberId. A match goes straight
 * to the activity's chat fragment, and an empty result starts a creation whose result
 * ConversationCreatedCallback delivers.
 */
package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the one-to-one conversation with the member if it exists, else creates it.
 */
class ConversationQueryCallback extends AVIMConversationQueryCallback {

  final AVSingleChatActivity activity;
  final AVIMClient client;
  final String memberId;

  ConversationQueryCallback(AVSingleChatActivity activity, AVIMClient client, String memberId) {
    this.activity = activity;
    this.client = client;
    this.memberId = memberId;
  }

  @Override
  public void done(List<AVIMConversation> conversations, AVIMException e) {
    if (activity.handleError(e)) {
      // If several conversations match, the first in the returned order is used; a null list
      // counts as none found.
      if (conversations != null && conversations.size() > 0) {
        activity.chatFragment.setConversation(conversations.get(0));
      } else {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("customConversationType", 1);
        // Only memberId is passed as a member, with an empty name and the one custom attribute set
        // above.
        client.createConversation(Arrays.asList(memberId), "", attributes, new ConversationCreatedCallback(activity));
      }
    }
  }
}
