/*
 * Reacts to a tap on a member row by asking for confirmation and, on the positive button,
 * recording the row and requesting removal through GroupMembersActivity.deleteMember with the room
 * id and member uid.
 */
package com.zenrolia.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zenrolia.bean.PPUUserInfo;

/**
 * In picking mode a tapped member, after confirming, is removed from the chat room; the admin
 * can't remove himself.
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMembersActivity activity;

	GroupItemClickListener(GroupMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// A null selectedItems means the list is not in picking mode, so the tap is ignored.
		if (activity.adapter.selectedItems == null) {
			return;
		}
		final PPUUserInfo member = activity.members.get(position);
		if (member.getUid().equals(activity.adapter.adminId)) {
			return;
		}
		new AlertDialog.Builder(activity).setMessage("确定删除" + member.getUname() + "吗？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Set only on confirm, so pressing 取消 leaves activity.position as it was.
						activity.position = position;
						GroupMembersActivity.deleteMember(activity, activity.groupId, member.getUid());
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
