/*
 * Watches the input bar's text and keeps its send button enabled exactly while the text is
 * non-empty; only afterTextChanged acts.
 */
package com.zenrolia.module.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button works only while there is text.
 */
class TextChangeListener implements TextWatcher {

  final AVInputBottomBar bar;

  TextChangeListener(AVInputBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Whitespace counts as text, so a single space enables sending.
    bar.sendButton.setEnabled(s.length() > 0);
  }
}
