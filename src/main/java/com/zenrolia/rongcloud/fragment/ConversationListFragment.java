/*
 * Lists the current user's RongCloud conversations as text rows, each with a name, the last
 * message text and an unread count, and opens the chosen one on tap. The list is reloaded on every
 * onResume. The conversations field and the adapter rows are filled in the same order, so a tapped
 * row's position picks the matching conversation.
 */
package com.zenrolia.rongcloud.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrolia.rongcloud.RongCloudManager;
import com.zenrolia.ui.R;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The current user's conversations, each by name with its last message and unread count; a tap
 * opens it.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Becomes true after the first completed load and is never reset here.
     */
    public boolean loaded;

    private ArrayAdapter<String> adapter;
    private List<Conversation> conversations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView list = (ListView) view.findViewById(R.id.conversation_list);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setEmptyView(view.findViewById(R.id.conversation_empty));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    public void loadConversations() {
        // Before onCreateView has made the adapter there is nothing to fill, so an early call does
        // nothing.
        if (adapter == null) {
            return;
        }
        conversations = RongIM.getInstance().getRongIMClient().getConversationList();
        adapter.clear();
        for (Conversation c : conversations) {
            // Uses the text of the newest message in the list, or an empty string when there are
            // none.
            String last = c.getMessages().isEmpty() ? "" : c.getMessages().get(c.getMessages().size() - 1).text;
            // Example: a conversation named Lee with last text "hi" and 3 unread becomes "Lee：hi
            // (3)"; with 0 unread the bracket is left out.
            adapter.add(name(c) + "：" + last + (c.getUnreadMessageCount() > 0 ? "  (" + c.getUnreadMessageCount() + ")" : ""));
        }
        loaded = true;
    }

    /** 会话的名字：群的取RongCloudManager记下的群名，用户的取用户资料缓存，没有时用id */
    private static String name(Conversation c) {
        // Group names come from RongCloudManager.groupMap, and other names come from RongIM's user
        // cache. If neither has an entry, the target id is shown instead.
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongCloudManager.getInstance().groupMap.get(c.getTargetId());
            return group == null ? c.getTargetId() : group.getName();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(c.getTargetId());
        return user == null ? c.getTargetId() : user.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The target id is passed both as the id and as the title of the conversation screen.
        Conversation c = conversations.get(position);
        RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getTargetId());
    }
}
