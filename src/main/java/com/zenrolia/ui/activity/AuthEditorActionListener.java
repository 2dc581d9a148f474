/*
 * Lets the keyboard's done action submit the form by calling the activity's click handler with its
 * btn_login view, just as a tap on that button would.
 */
package com.zenrolia.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenrolia.ui.R;

/**
 * The keyboard's done key on the code field signs in.
 */
class AuthEditorActionListener implements TextView.OnEditorActionListener {
    final AuthActivity activity;

    AuthEditorActionListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the done action, which marks it consumed; any other action returns
        // false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onClick(activity.findViewById(R.id.btn_login));
            return true;
        }
        return false;
    }
}
