/*
 * Click listener that forwards to the holder's onResendClick. The DebouncingOnClickListener base
 * drops repeat clicks until the main thread re-enables it.
 */
package com.zenrolia.module.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResendClickListener extends DebouncingOnClickListener {

  final ChatItemBuilder owner;

  final RightTextViewHolder holder;

  ResendClickListener(ChatItemBuilder owner,RightTextViewHolder holder){
    this.owner =owner;
    this.holder =holder;
  }

  @Override
  public void doClick(View view) {
    holder.onResendClick(view);
  }

}
