/*
 * Lists PPUUserInfo members in one recycled row layout that shows a name and a role label. The
 * label is worked out per row from adminId and from whether selectedItems is null. A change to
 * selectedItems therefore shows only after the list redraws its rows, e.g. after
 * notifyDataSetChanged.
 */
package com.zenrolia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrolia.bean.PPUUserInfo;
import com.zenrolia.ui.R;

import java.util.List;

/**
 * A chat room's members, the admin marked. While selectedItems is not null the list is in
 * picking mode and every other member shows that a tap removes them.
 */
public class GroupMembersAdapter extends BaseAdapter {

    /**
     * Only whether this is null is read here; its contents are never consulted when labelling
     * rows.
     */
    public List<PPUUserInfo> selectedItems;
    public final String adminId;

    private final Context context;
    private final List<PPUUserInfo> members;

    public GroupMembersAdapter(Context context, List<PPUUserInfo> members, String adminId) {
        this.context = context;
        this.members = members;
        this.adminId = adminId;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
        }
        PPUUserInfo member = members.get(position);
        // Each member's uid must be non-null because equals is called on it. If adminId is null,
        // no row gets the 群主 label.
        boolean admin = member.getUid().equals(adminId);
        ((TextView) view.findViewById(R.id.tv_member_name)).setText(member.getUname());
        ((TextView) view.findViewById(R.id.tv_member_role)).setText(admin ? "群主" : selectedItems != null ? "点击删除" : "");
        return view;
    }
}
