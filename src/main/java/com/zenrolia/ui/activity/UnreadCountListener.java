package com.zenrolia.ui.activity;

import io.rong.imkit.RongIM;

/**
 * Shows the unread message count on the messages tab.
 */
class UnreadCountListener implements RongIM.OnReceiveUnreadCountChangedListener {
	final MainActivity activity;

	UnreadCountListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageIncreased(int count) {
		// The count is passed through unchanged to the tab's badge.
		activity.bottomTabLayout.setUnreadCount(count);
	}
}
