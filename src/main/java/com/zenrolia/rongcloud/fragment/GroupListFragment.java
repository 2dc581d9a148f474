/*
 * Lists every chat room and marks the ones the user has joined; tapping a row opens that room's
 * detail page. The room list is static and shared by all instances. It is replaced when the server
 * reply arrives and patched through updateGroup when any page reports a change. shown points to
 * the fragment whose view exists now, so updates made elsewhere redraw it at once.
 */
package com.zenrolia.rongcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.bean.ResultsBean;
import com.zenrolia.config.ApiConfig;
import com.zenrolia.net.HttpRequest;
import com.zenrolia.rongcloud.activity.GroupDetailActivity;
import com.zenrolia.rongcloud.model.ApiResult;
import com.zenrolia.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All chat rooms, the joined ones marked; a tap opens the room's page.
 */
public class GroupListFragment extends Fragment implements Handler.Callback, AdapterView.OnItemClickListener {

    /** 聊天室列表，各处的变化经updateGroup记进来 */
    private static final List<ApiResult> groups = new ArrayList<>();
    /**
     * Set in onCreateView and cleared in onDestroyView, so updateGroup touches the adapter only
     * while a view exists.
     */
    private static GroupListFragment shown;

    private final Handler handler = new Handler(this);
    private ArrayAdapter<String> adapter;

    /** 记下某个聊天室的变化，joined为1表示当前用户在其中 */
    public static void updateGroup(ApiResult group, int joined) {
        // Changes the flag on the object passed in, and that same object is what gets stored.
        group.setIs_joined(joined == 1);
        int index = -1;
        // There is no break, so if ids repeat the last match is replaced. Every stored group needs
        // a non-null id, because equals is called on it.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getId().equals(group.getId())) {
                index = i;
            }
        }
        if (index >= 0) {
            groups.set(index, group);
        } else {
            // A group not seen before goes to the top. Example: with [a, b], updating c gives [c,
            // a, b], and updating b replaces it in place.
            groups.add(0, group);
        }
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_list, container, false);
        ListView list = (ListView) view.findViewById(R.id.group_list);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        shown = this;
        // The reply comes back to handleMessage with what set to 2000, the code given here.
        new HttpRequest<>(getActivity(), handler, 2000).send(ApiConfig.GROUP_LIST, new HashMap<String, String>(),
                new TypeToken<ResultsBean<ApiResult>>() {
                }.getType());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears shown if no newer instance has taken it over.
        if (shown == this) {
            shown = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        // A successful reply replaces the whole list. Every message is reported as handled,
        // including ones that are not 2000.
        if (msg.what == 2000) {
            groups.clear();
            groups.addAll(((ResultsBean<ApiResult>) msg.obj).getResults());
            show();
        }
        return true;
    }

    private void show() {
        // Rebuilds every row from groups, keeping row positions equal to list positions for
        // onItemClick.
        adapter.clear();
        for (ApiResult group : groups) {
            adapter.add(group.getName() + (group.is_joined() ? "  (已加入)" : ""));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(getActivity(), GroupDetailActivity.class).putExtra("args_group_id", groups.get(position).getId()));
    }
}
