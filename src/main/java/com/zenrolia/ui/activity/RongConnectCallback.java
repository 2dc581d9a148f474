/*
 * Handles the result of a RongIM connect started for a link: on success it opens a conversation of
 * the given type and target, or a private chat with userId when no type was given; failures are
 * only logged together with the link.
 */
package com.zenrolia.ui.activity;

import android.net.Uri;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Once connected from a push link, opens the conversation it names, or the chat with its user.
 */
class RongConnectCallback extends RongIMClient.ConnectCallback {
	final MainActivity activity;
	final String userId;
	final String type;
	final String targetId;
	final Uri uri;

	RongConnectCallback(MainActivity activity, String userId, String type, String targetId, Uri uri) {
		this.activity = activity;
		this.userId = userId;
		this.type = type;
		this.targetId = targetId;
		this.uri = uri;
	}

	@Override
	public void onTokenIncorrect() {
		Log.e(activity.getClass().getSimpleName(), "token incorrect for " + uri);
	}

	@Override
	public void onSuccess(String currentUserId) {
		if (type != null) {
			// Enum valueOf is case-sensitive and throws IllegalArgumentException unless type
			// exactly matches a ConversationType constant name.
			RongIM.getInstance().startConversation(activity, Conversation.ConversationType.valueOf(type), targetId, "");
		} else {
			RongIM.getInstance().startPrivateChat(activity, userId, "");
		}
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		Log.e(activity.getClass().getSimpleName(), "connect error " + errorCode + " for " + uri);
	}
}
