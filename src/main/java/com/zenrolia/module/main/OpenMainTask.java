/*
 * Runnable posted by LaunchActivity that starts MainActivity and then finishes the launch
 * activity, so back does not return to it.
 */
package com.zenrolia.module.main;

import android.content.Intent;

class OpenMainTask implements Runnable {
    final LaunchActivity activity;

    OpenMainTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
