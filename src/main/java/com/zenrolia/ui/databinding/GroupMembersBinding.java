/*
 * Binds only the group-members layout's ListView and wires no listeners, so any item handling has
 * to be attached to lvMembers by its user.
 */
package com.zenrolia.ui.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ListView;
import com.zenrolia.ui.R;

/** Binding of activity_group_members. */
public class GroupMembersBinding extends ViewsBinding {
    public final ListView lvMembers;

    public GroupMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        lvMembers = (ListView) view(R.id.lv_members);
    }
}
