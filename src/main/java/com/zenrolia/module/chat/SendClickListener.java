package com.zenrolia.module.chat;

import android.text.TextUtils;
import android.view.View;

import com.zenrolia.module.model.TextEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts the typed text for the conversation whose id the bar carries as its tag.
 */
class SendClickListener implements View.OnClickListener {

  /** 文本消息 */
  static final int TYPE_TEXT = 0;

  final AVInputBottomBar bar;

  SendClickListener(AVInputBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onClick(View v) {
    String text = bar.contentEdit.getText().toString();
    // Empty input posts nothing; text made only of whitespace is still sent.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    // The bar's tag holds the target conversation's id.
    EventBus.getDefault().post(new TextEvent(TYPE_TEXT, text, bar.getTag()));
    // Cleared only after posting, so the event carries the typed text.
    bar.contentEdit.setText("");
  }
}
