/*
 * Stand-in for RongCloud IMKit's fragment that turns a conversation's notifications off and on
 * (not served).
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * One check box whose state is written straight onto the in-memory Conversation, with nothing sent
 * to a server.
 */
public class SetConversationNotificationFragment extends ConversationSettingFragment {

    public static SetConversationNotificationFragment newInstance() {
        return new SetConversationNotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckBox box = new CheckBox(getActivity());
        box.setText("消息免打扰");
        box.setChecked(conversation() != null && conversation().isNotificationBlocked());
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (conversation() != null) {
                    conversation().setNotificationBlocked(checked);
                }
            }
        });
        return box;
    }
}
