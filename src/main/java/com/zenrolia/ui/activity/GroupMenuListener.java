package com.zenrolia.ui.activity;

import com.zenrolia.ui.view.ActionMenuDialog;

import java.util.ArrayList;

/**
 * "删除群成员" puts the member list into picking mode; the title's right button cancels it.
 */
class GroupMenuListener implements ActionMenuDialog.OnMenuClickListener {
	final GroupMembersActivity activity;

	GroupMenuListener(GroupMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuClick(int position) {
		// A non-null empty list turns picking mode on. position is ignored, so every menu item
		// does this.
		activity.adapter.selectedItems = new ArrayList<>();
		activity.adapter.notifyDataSetChanged();
		activity.setRightText("取消");
	}
}
