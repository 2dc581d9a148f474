/*
 * Compound input bar that inflates input_bottom_bar into itself, then wires a text watcher and a
 * send-button listener, each given this bar. ChatFragment tags the bar with the current
 * conversation id.
 */
package com.zenrolia.module.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenrolia.ui.R;

public class AVInputBottomBar extends LinearLayout {


  public AVInputBottomBar(Context context) {
    super(context);
    setup(context);
  }

  public AVInputBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  ImageButton sendButton;
  EditText contentEdit;
  private final int maxLength = 1000;

  /**
   * Inflation must come first, because both findViewById calls search the child views it attaches
   * to this layout.
   */
  private void setup(Context context) {
    View.inflate(context, R.layout.input_bottom_bar, this);
    sendButton = (ImageButton) findViewById(R.id.input_bottom_bar_btn_send);
    contentEdit = (EditText) findViewById(R.id.input_bottom_bar_et_content);
    addTextWatcher();
    sendButton.setOnClickListener(new SendClickListener( this));
  }

  private void addTextWatcher() {
    contentEdit.addTextChangedListener(new TextChangeListener(this));
  }
}
