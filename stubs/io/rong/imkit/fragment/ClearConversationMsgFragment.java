/*
 * Stand-in for RongCloud IMKit's fragment that clears a conversation's messages (not served).
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.rong.imlib.RongIMClient;

/**
 * One button that at once empties the conversation's in-memory messages and unread count.
 */
public class ClearConversationMsgFragment extends ConversationSettingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(getActivity());
        button.setText("清空聊天记录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIMClient.getInstance().clearMessages(type(), targetId());
            }
        });
        return button;
    }
}
