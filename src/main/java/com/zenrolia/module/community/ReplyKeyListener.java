/*
 * Watches key presses in the comment input. A delete press while the input is already empty drops
 * the pending reply target and restores the plain hint, so the next send is a top-level comment.
 * Returning false lets the input handle the key as usual.
 */
package com.zenrolia.module.community;

import android.view.KeyEvent;
import android.view.View;

import com.zenrolia.util.StringUtils;

class ReplyKeyListener implements View.OnKeyListener {
    final PostDetailActivity activity;

    ReplyKeyListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key press counts: its release comes after the last character is gone.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && StringUtils.isEmpty(activity.binding.commentInput.getText().toString())) {
            activity.replyTarget = null;
            activity.binding.commentInput.setHint("回复内容");
        }
        return false;
    }
}
