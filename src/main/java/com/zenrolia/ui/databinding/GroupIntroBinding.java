/*
 * Binds the chat-room intro layout's image, texts and action buttons, and setClickListener passes
 * one listener to onClicks for the name, the member-count row and the join, chat and quit buttons.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import com.android.volley.toolbox.NetworkImageView;
import com.zenrolia.ui.R;

/** Binding of de_fr_group_intro. */
public class GroupIntroBinding extends ViewsBinding {
    public final NetworkImageView ivGroup;
    public final TextView tvGroupName;
    public final TextView tvGroupId;
    public final TextView tvGroupNumber;
    public final TextView tvIntroduce;
    public final View btnJoinGroup;
    public final View btnChatGroup;
    public final View btnQuitGroup;

    public GroupIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivGroup = (NetworkImageView) view(R.id.iv_group);
        tvGroupName = (TextView) view(R.id.tv_group_name);
        tvGroupId = (TextView) view(R.id.tv_group_id);
        tvGroupNumber = (TextView) view(R.id.tv_group_number);
        tvIntroduce = (TextView) view(R.id.tv_introduce);
        // Typed as plain View, so the layout may use any widget for these three ids and no
        // narrower cast can fail.
        btnJoinGroup = (View) view(R.id.btn_join_group);
        btnChatGroup = (View) view(R.id.btn_chat_group);
        btnQuitGroup = (View) view(R.id.btn_quit_group);
    }

    public void setClickListener(View.OnClickListener listener) {
        // rel_group_number gets the listener through onClicks but has no field here, so it is
        // reachable only by its id.
        onClicks(listener, R.id.tv_group_name, R.id.rel_group_number, R.id.btn_join_group, R.id.btn_chat_group, R.id.btn_quit_group);
    }
}
