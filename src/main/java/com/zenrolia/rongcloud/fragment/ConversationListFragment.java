package com.zenrolia.rongcloud.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenrolia.ui.R;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The current user's conversations, each with its last message and unread count; a tap opens it.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {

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
        if (adapter == null) {
            return;
        }
        conversations = RongIM.getInstance().getRongIMClient().getConversationList();
        adapter.clear();
        for (Conversation c : conversations) {
            String last = c.getMessages().isEmpty() ? "" : c.getMessages().get(c.getMessages().size() - 1).text;
            adapter.add(c.getTargetId() + "：" + last + (c.getUnreadMessageCount() > 0 ? "  (" + c.getUnreadMessageCount() + ")" : ""));
        }
        loaded = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation c = conversations.get(position);
        RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), c.getTargetId());
    }
}
