/*
 * Stand-in for RongCloud IMKit's chat screen (an outside screen, not served): the messages of one
 * conversation, oldest first, each under its sender's name where the user info cache has it, with a
 * box and a button to send text. Opening it marks the conversation read.
 */
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * A bare chat screen built in code shows lines of "sender: text", using the sender id where no
 * name is cached, above an input box and a send button. Unlike IMKit's live chat view, the list is
 * rebuilt only when the screen opens and after the user's own send.
 */
public class ConversationActivity extends Activity {
    public static final String EXTRA_TYPE = "conversation_type";
    public static final String EXTRA_TARGET = "target_id";
    public static final String EXTRA_TITLE = "title";

    private ArrayAdapter<String> adapter;
    private Conversation.ConversationType type;
    private String targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        targetId = getIntent().getStringExtra(EXTRA_TARGET);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        root.addView(input);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RongIMClient.getInstance().sendMessage(type, targetId, input.getText().toString())) {
                    input.setText("");
                    show();
                }
            }
        });
        root.addView(send);
        setContentView(root);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        show();
    }

    private void show() {
        adapter.clear();
        Conversation conversation = RongIMClient.getInstance().getConversation(type, targetId);
        if (conversation != null) {
            for (Conversation.Message message : conversation.getMessages()) {
                UserInfo sender = RongIM.getInstance().getUserInfo(message.senderUserId);
                adapter.add((sender == null ? message.senderUserId : sender.getName()) + ": " + message.text);
            }
        }
    }
}
