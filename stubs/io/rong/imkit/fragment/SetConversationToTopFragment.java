/*
 * Stand-in for RongCloud IMKit's fragment that pins a conversation to the top of the list (not
 * served).
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * One check box that writes the pin flag straight onto the in-memory Conversation, which
 * getConversationList sorts first.
 */
public class SetConversationToTopFragment extends ConversationSettingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckBox box = new CheckBox(getActivity());
        box.setText("置顶聊天");
        box.setChecked(conversation() != null && conversation().isTop());
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (conversation() != null) {
                    conversation().setTop(checked);
                }
            }
        });
        return box;
    }
}
