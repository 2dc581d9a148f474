/*
 * Pairs a typed message with its conversation; ChatFragment appends the message when the
 * conversation id matches.
 */
package com.zenrolia.module.model;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class TypedMessageEvent {
  public AVIMTypedMessage message;
  public AVIMConversation conversation;
}
