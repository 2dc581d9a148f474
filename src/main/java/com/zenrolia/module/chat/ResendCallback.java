package com.zenrolia.module.chat;

/**
 * Redraws the message list once a failed message has been sent again.
 */
class ResendCallback extends MessageSendCallback {

  /**
   * Behaves exactly like MessageSendCallback.
   */
  ResendCallback(ChatFragment fragment) {
    super(fragment);
  }
}
