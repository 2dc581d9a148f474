package com.zenrolia.module.model;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class MessageEvent2 {
  public AVIMTypedMessage message;
  public AVIMConversation conversation;
}
