/*
 * Stand-in for Umeng's feedback service (com.umeng.fb, not served by the registry): its server
 * can't be had, so the feedback sent from its screen (ConversationActivity) is kept here for the
 * app's run.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {
    /** 本次运行里发出的反馈，先发的在前 */
    static final List<String> SENT = new ArrayList<>();

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, ConversationActivity.class));
    }
}
