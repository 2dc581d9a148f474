/*
 * Routes each incoming typed message for the logged-in client, compared by identity. If
 * ConversationTracker reports the conversation open, a TypedMessageEvent goes out on the default
 * EventBus for the screen showing it. Otherwise a notification is posted whose tap broadcasts the
 * sender and conversation ids to NotificationBroadcastReceiver.
 */
package com.zenrolia.module.chat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.zenrolia.module.model.TypedMessageEvent;

import de.greenrobot.event.EventBus;

/**
 * Receives the messages for this app's chat client: a conversation on screen gets them at once,
 * any other one raises a notification whose tap goes to NotificationBroadcastReceiver.
 */
public class ChatMessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {

  private final Context context;

  public ChatMessageHandler(Context context) {
    // The application context is kept so the handler does not hold on to an activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
    // only the client of the logged-in user belongs to this app's screens
    if (client != AVIMClientManager.getInstance().getClient()) {
      return;
    }
    if (ConversationTracker.isOpen(conversation.getConversationId())) {
      TypedMessageEvent event = new TypedMessageEvent();
      event.message = message;
      event.conversation = conversation;
      EventBus.getDefault().post(event);
    } else {
      sendNotification(message, conversation);
    }
  }

  private void sendNotification(AVIMTypedMessage message, AVIMConversation conversation) {
    // Only text messages show their text; every other type shows a fixed placeholder.
    String text = message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : "新消息";
    Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
    intent.putExtra(ChatIntentKeys.EXTRA_CHAT_ID, message.getFrom());
    intent.putExtra(ChatIntentKeys.EXTRA_SQUARE_ID, conversation.getConversationId());
    // Using the conversation id's hash as request code gives each conversation its own
    // PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras, so a tap carries the latest
    // sender.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, conversation.getConversationId().hashCode(),
        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(message.getFrom())
        .setContentText(text)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // The notification id is the same hash, so a new message in a conversation replaces its
    // earlier notification instead of adding another.
    manager.notify(conversation.getConversationId().hashCode(), builder.build());
  }
}
