/*
 * One-to-one chat screen. The conversation id arrives as the EXTRA_CHAT_ID extra, becomes the
 * title, and drives a conversation query. The query result goes to ConversationQueryCallback
 * together with this activity, the client and the id. The ChatFragment declared in the layout is
 * kept in chatFragment.
 */
package com.zenrolia.module.chat;

import android.content.Intent;
import android.os.Bundle;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.zenrolia.ui.R;
import com.zenrolia.ui.binding.ActivityChatBinding;

import java.util.Arrays;

public class AVSingleChatActivity extends AVBaseActivity {

  protected ChatFragment chatFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat;
  }

  @Override
  public void initData() {
    ((ActivityChatBinding) getBinding()).setClickListener(this);
    chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment);
    String conversationId = getIntent().getStringExtra(ChatIntentKeys.EXTRA_CHAT_ID);
    setTitle( conversationId);
    openConversation(conversationId);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Bundle bundle = intent.getExtras();
    if (bundle != null && bundle.containsKey(ChatIntentKeys.EXTRA_CHAT_ID)) {
      String conversationId = bundle.getString(ChatIntentKeys.EXTRA_CHAT_ID);
      setTitle(conversationId);
      openConversation(conversationId);
    }
  }

  private void openConversation(String conversationId) {
    // The client is null until AVIMClientManager.open has run.
    AVIMClient client = AVIMClientManager.getInstance().getClient();
    AVIMConversationQuery query = client.getQuery();
    // Uses the incoming id as the member list, then keeps only conversations whose
    // customConversationType attribute equals 1.
    query.withMembers(Arrays.asList(conversationId), true);
    query.whereEqualTo("customConversationType", 1);
    query.findInBackground(new ConversationQueryCallback(this, client,conversationId));
  }

}
