/*
 * Hides the web screen's progress bar; it is posted with a delay once page loading reaches 100.
 */
package com.zenrolia.module.web;

import android.widget.ProgressBar;

class HideProgressRunnable implements Runnable {
    final WebViewActivity activity;

    HideProgressRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(ProgressBar.GONE);
    }
}
