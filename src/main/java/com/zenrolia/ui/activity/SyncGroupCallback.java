package com.zenrolia.ui.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

/**
 * Logs how syncing the joined chat rooms to the chat service went.
 */
class SyncGroupCallback extends RongIMClient.OperationCallback {
	final MainActivity activity;

	SyncGroupCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Log.i(activity.getClass().getSimpleName(), "groups synced");
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		// A failure is only logged. Nothing here retries the sync.
		Log.e(activity.getClass().getSimpleName(), "group sync failed: " + errorCode);
	}
}
