package com.zenrolia.module.chat;

import android.view.View;

class ResendClickListener extends a.a.d_2 {

  final ChatItemBuilder owner;

  final RightTextViewHolder holder;

  ResendClickListener(ChatItemBuilder owner,RightTextViewHolder holder){
    this.owner =owner;
    this.holder =holder;
  }

  @Override
  public void a(View view) {
    holder.onResendClick(view);
  }

}
