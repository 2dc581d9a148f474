/*
 * Robolectric tests of the chat screens. Each test logs in a fresh account through Accounts, opens
 * the app's client for it with AVIMClientManager, and opens a second AVIMClient in the same
 * process as the other party. The query helpers read their callback result right after the call,
 * so those callbacks must run before the query returns; the screens' own asynchronous work is
 * awaited with Wait.until. The tests cover receiving and replying, a failed send and its resend,
 * joining the square, and the notification for a chat whose screen was closed.
 */
package com.zenrolia.module.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.zenrolia.Accounts;
import com.zenrolia.Ui;
import com.zenrolia.Wait;
import com.zenrolia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat between two clients of the chat service stand-in in this process. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @Test
    public void whatOneClientSendsTheOthersChatScreenShows() {
        String me = openMyClient();
        AVIMClient other = openClient("peer-" + me);
        AVSingleChatActivity chat = Ui.start(AVSingleChatActivity.class, new Intent().putExtra(ChatIntentKeys.EXTRA_CHAT_ID, other.getClientId()));
        // The chat title shows the peer's client id.
        assertEquals(other.getClientId(), Ui.text(chat, R.id.title_text));
        // Waiting for the fragment's conversation makes sure the chat exists before the peer looks
        // it up by member.
        Wait.until(() -> chat.chatFragment.conversation != null);

        AVIMConversation theirs = conversationOf(other, me);
        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("你好");
        theirs.sendMessage(hello, done());
        Wait.until(() -> chat.chatFragment.adapter.getItemCount() == 1);
        // recyclerItem lays the list out so position 0 has a holder; a message from the peer uses
        // the left-side row layout.
        assertEquals("你好", ((TextView) Ui.recyclerItem(chat, R.id.fragment_chat_rv_chat, 0).findViewById(R.id.chat_left_text_tv_content)).getText().toString());

        Ui.type(chat, R.id.input_bottom_bar_et_content, "收到");
        Ui.click(chat, R.id.input_bottom_bar_btn_send);
        // Checked straight after the tap with no wait. The peer's history then holds the greeting
        // at index 0 and the reply at index 1.
        assertEquals(2, chat.chatFragment.adapter.getItemCount());
        assertEquals("收到", ((AVIMTextMessage) history(theirs).get(1)).getText());
    }

    @Test
    public void aFailedSendShowsItsMarkAndIsResentOnTap() {
        String me = openMyClient();
        AVIMClient other = openClient("peer-" + me);
        AVSingleChatActivity chat = Ui.start(AVSingleChatActivity.class, new Intent().putExtra(ChatIntentKeys.EXTRA_CHAT_ID, other.getClientId()));
        Wait.until(() -> chat.chatFragment.conversation != null);

        // Closing my client makes the next send fail.
        AVIMClientManager.getInstance().getClient().close(opened());
        Ui.type(chat, R.id.input_bottom_bar_et_content, "在吗");
        Ui.click(chat, R.id.input_bottom_bar_btn_send);
        assertEquals(0, history(conversationOf(other, me)).size());
        // Nothing reached the peer, and the outgoing row shows its error mark.
        assertEquals(android.view.View.VISIBLE, Ui.recyclerItem(chat, R.id.fragment_chat_rv_chat, 0).findViewById(R.id.chat_right_text_tv_error).getVisibility());

        // After reopening, a tap on the error mark resends; the wait covers the resend's delivery.
        AVIMClientManager.getInstance().getClient().open(opened());
        Ui.recyclerItem(chat, R.id.fragment_chat_rv_chat, 0).findViewById(R.id.chat_right_text_tv_error).performClick();
        Wait.until(() -> history(conversationOf(other, me)).size() == 1);
        assertEquals(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent,
                ((AVIMMessage) history(conversationOf(other, me)).get(0)).getMessageStatus());
    }

    /** The square is joined when it opens, so what its other members send reaches it. */
    @Test
    public void theSquareIsJoinedAndShowsItsMessages() {
        openMyClient();
        // The square id is used as given, and the other member fetches the same conversation by
        // it.
        AVSquareActivity square = Ui.start(AVSquareActivity.class, new Intent().putExtra(ChatIntentKeys.EXTRA_SQUARE_ID, "55cd829e60b2b52cda834469"));
        Wait.until(() -> square.chatFragment.conversation != null);

        AVIMConversation theirs = openClient("member-" + System.nanoTime()).getConversation("55cd829e60b2b52cda834469");
        // Joining first makes the new client a member before it sends.
        theirs.join(done());
        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("大家好");
        theirs.sendMessage(hello, done());
        Wait.until(() -> square.chatFragment.adapter.getItemCount() == 1);
    }

    /** A message for a chat not on screen raises a notification; its tap opens that chat. */
    @Test
    public void aMessageOffScreenNotifiesAndItsTapOpensTheChat() {
        String me = openMyClient();
        AVIMClient other = openClient("peer-" + me);
        ActivityController<AVSingleChatActivity> controller = Ui.controller(AVSingleChatActivity.class,
                new Intent().putExtra(ChatIntentKeys.EXTRA_CHAT_ID, other.getClientId()));
        Wait.until(() -> controller.get().chatFragment.conversation != null);
        // Tearing the screen down means the next message arrives with no chat open.
        controller.pause().stop().destroy();

        AVIMTextMessage later = new AVIMTextMessage();
        later.setText("有空吗");
        conversationOf(other, me).sendMessage(later, done());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Checked without waiting, so the delivery and the notification both happen within
        // sendMessage.
        assertEquals(1, shown.size());
        // The notification's saved intent is handed straight to NotificationBroadcastReceiver
        // instead of being sent as a broadcast.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        new NotificationBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), tap);
        // The receiver starts the chat from the application context, so the started activity is
        // read from the application.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AVSingleChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(other.getClientId(), open.getStringExtra(ChatIntentKeys.EXTRA_CHAT_ID));
    }

    /**
     * Logs in a new account and opens the app's chat client under its uid, which is returned.
     */
    private static String openMyClient() {
        String me = Accounts.loggedIn();
        AVIMClientManager.getInstance().open(me, new ClientOpenCallback());
        return me;
    }

    /**
     * Opens a client under the given id with a callback that ignores the outcome.
     */
    private static AVIMClient openClient(String id) {
        AVIMClient client = AVIMClient.getInstance(id);
        client.open(opened());
        return client;
    }

    /**
     * Finds the first of the client's conversations that include the member, with true passed to
     * withMembers. An empty result makes get(0) throw inside the callback.
     */
    private static AVIMConversation conversationOf(AVIMClient client, String member) {
        final AVIMConversation[] found = new AVIMConversation[1];
        client.getQuery().withMembers(Collections.singletonList(member), true).findInBackground(new AVIMConversationQueryCallback() {
            @Override
            public void done(List<AVIMConversation> conversations, AVIMException e) {
                found[0] = conversations.get(0);
            }
        });
        return found[0];
    }

    /**
     * Returns the conversation's messages as the callback received them, read right after
     * queryMessages.
     */
    private static List<AVIMMessage> history(AVIMConversation conversation) {
        final List<?>[] found = new List[1];
        conversation.queryMessages(new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                found[0] = messages;
            }
        });
        @SuppressWarnings("unchecked") List<AVIMMessage> messages = (List<AVIMMessage>) found[0];
        return messages;
    }

    /**
     * Ignores the client and any error, so failures show up only through later assertions.
     */
    private static AVIMClientCallback opened() {
        return new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
            }
        };
    }

    /**
     * Ignores any error, so a failed operation shows up only through later assertions.
     */
    private static AVIMConversationCallback done() {
        return new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        };
    }
}
