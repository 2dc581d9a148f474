/*
 * Dismisses the dialog whose button was pressed, whatever the which value, without touching the
 * activity or any update state.
 */
package com.zenrolia.ui.activity;

import android.content.DialogInterface;

/**
 * Closes the update dialog.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	UpdateCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
