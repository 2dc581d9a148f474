/*
 * Posted by RightTextViewHolder's resend click and read by ChatFragment, which resends message.
 */
package com.zenrolia.module.model;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class FailedMessageEvent {
  public AVIMMessage message;
}
