/*
 * Handles a network-change broadcast by writing the active network's type code and name into the
 * shared ConnectionStatus instance and showing them in a toast. The action is matched against a
 * string resource, and any other action is ignored.
 */
package com.zenrolia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenrolia.ui.R;

public class NetworkStatusReceiver extends BroadcastReceiver {

	/**
	 * The instance is shared, so the values written here are what other readers of
	 * ConnectionStatus see.
	 */
	final ConnectionStatus statusHolder = ConnectionStatus.getInstance();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (TextUtils.equals(intent.getAction(), context.getString(R.string.action_for_network_change))) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no active network, which selects the
			// else branch.
			NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			if (activeNetwork != null) { // connected to the internet
				statusHolder.statusCode = activeNetwork.getType();
				statusHolder.typeName = activeNetwork.getTypeName();
				Toast.makeText(context, "网络状态：" + statusHolder.typeName +", 状态码：" + statusHolder.statusCode, Toast.LENGTH_LONG).show();
			} else { // not connected to the internet
				// A code of -1 with a fixed text records the no-network state.
				statusHolder.statusCode = -1;
				statusHolder.typeName = "Network is unavailable";
				Toast.makeText(context, "网络状态：" + statusHolder.typeName +", 状态码：" + statusHolder.statusCode, Toast.LENGTH_LONG).show();
			}
		}
	}

}
