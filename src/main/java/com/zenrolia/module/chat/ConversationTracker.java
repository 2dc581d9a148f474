package com.zenrolia.module.chat;

import java.util.HashSet;
import java.util.Set;

/**
 * The conversations on screen now: their messages go straight to the screen, the others to a
 * notification.
 */
public class ConversationTracker {
  /**
   * Every access goes through the synchronized methods, which guard the set with the class lock.
   */
  private static final Set<String> openConversations = new HashSet<>();

  public static synchronized void enter(String conversationId) {
    // A set, so entering the same id twice and then leaving once removes it entirely.
    openConversations.add(conversationId);
  }

  public static synchronized void leave(String conversationId) {
    openConversations.remove(conversationId);
  }

  public static synchronized boolean isOpen(String conversationId) {
    return openConversations.contains(conversationId);
  }
}
