package com.zenrolia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenrolia.bean.ServerVersionBean;

/**
 * Opens the app's page in the market to get the new version.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	final ServerVersionBean version;

	UpdateConfirmListener(MainActivity activity, ServerVersionBean version) {
		this.activity = activity;
		this.version = version;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The market link throws ActivityNotFoundException when no installed app handles it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
