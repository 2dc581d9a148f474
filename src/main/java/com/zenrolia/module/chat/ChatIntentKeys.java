/*
 * Intent extra names shared by the chat screens and by chat notifications.
 */
package com.zenrolia.module.chat;

public class ChatIntentKeys {
  /** 单聊对方的id */
  public static final String EXTRA_CHAT_ID = "chat_id";
  /** 会话id(聊天广场等) */
  public static final String EXTRA_SQUARE_ID = "square_id";
}
