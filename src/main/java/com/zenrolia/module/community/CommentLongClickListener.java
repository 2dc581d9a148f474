/*
 * Copies a comment's text on a long press. It returns true only for the view with id comment, so
 * other long presses are left unconsumed.
 */
package com.zenrolia.module.community;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.ui.R;
import com.zenrolia.util.UiUtils;

class CommentLongClickListener implements View.OnLongClickListener {

    final CommentListAdapter adapter;

    CommentLongClickListener(CommentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        switch (v.getId()) {
            case R.id.comment:
                TextView textView = (TextView) v;
                // The view's context must be an Activity; any other context makes this cast throw.
                UiUtils.copyText((Activity) v.getContext(), textView);
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
