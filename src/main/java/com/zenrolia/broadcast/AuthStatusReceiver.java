/*
 * Shows a long toast naming the action of every broadcast it receives, keeping a reference to the
 * shared ConnectionStatus instance.
 */
package com.zenrolia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AuthStatusReceiver extends BroadcastReceiver {

	final ConnectionStatus statusHolder = ConnectionStatus.getInstance();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "授权状态："+intent.getAction(), Toast.LENGTH_LONG).show();
	}

}
