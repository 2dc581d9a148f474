/*
 * Stand-in for Umeng's feedback service (com.umeng.fb, not served by the registry): its feedback
 * screen and server can't be had, so opening it does nothing.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void startFeedbackActivity() {
    }
}
