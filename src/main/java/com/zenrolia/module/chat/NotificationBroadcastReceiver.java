/*
 * Routes a notification broadcast. With no chat client it opens the login screen. Otherwise it
 * reads the square id extra and opens the square screen or a single chat. An empty or missing
 * square id starts nothing.
 */
package com.zenrolia.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrolia.module.login.LoginActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null client means AVIMClientManager.open has not run in this process.
    if (null == AVIMClientManager.getInstance().getClient()) {
      openLogin(context);
    } else {
      String squareId = intent.getStringExtra(ChatIntentKeys.EXTRA_SQUARE_ID);
      if (!TextUtils.isEmpty(squareId)) {
        // the square conversation opens the square screen, any other one a single chat
        if ("55cd829e60b2b52cda834469".equals(squareId)) {
          openSquare(context, intent);
        } else {
          openChat(context, intent);
        }
      }
    }
  }

  private void openLogin(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void openSquare(Context context, Intent intent) {
    Intent chatIntent = new Intent(context, AVSquareActivity.class);
    // CLEAR_TOP finishes any activities above an existing square screen in the task and delivers
    // the intent to it.
    chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    chatIntent.putExtra(ChatIntentKeys.EXTRA_SQUARE_ID, intent.getStringExtra(ChatIntentKeys.EXTRA_SQUARE_ID));
    context.startActivity(chatIntent);
  }

  private void openChat(Context context, Intent intent) {
    Intent chatIntent = new Intent(context, AVSingleChatActivity.class);
    chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Forwards the chat id extra, not the square id, so the broadcast must carry both.
    chatIntent.putExtra(ChatIntentKeys.EXTRA_CHAT_ID, intent.getStringExtra(ChatIntentKeys.EXTRA_CHAT_ID));
    context.startActivity(chatIntent);
  }
}
