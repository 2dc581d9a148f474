/*
 * Opens a group conversation from the id in the intent. initData looks the conversation up on the
 * logged-in client and joins it, and SquareJoinCallback passes it to the chat fragment once the
 * join succeeds.
 */
package com.zenrolia.module.chat;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityChatBinding;

/**
 * The chat square: a group conversation opened by its id (ChatIntentKeys.EXTRA_SQUARE_ID), joined
 * before it is shown.
 */
public class AVSquareActivity extends AVBaseActivity {

  protected ChatFragment chatFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat;
  }

  @Override
  public void initData() {
    ((ActivityChatBinding) getBinding()).setClickListener(this);
    // Set before the join starts, because the join callback reads chatFragment.
    chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment);
    String squareId = getIntent().getStringExtra(ChatIntentKeys.EXTRA_SQUARE_ID);
    AVIMConversation square = AVIMClientManager.getInstance().getClient().getConversation(squareId);
    square.join(new SquareJoinCallback(this, square));
  }
}
