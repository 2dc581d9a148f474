/*
 * Logs the outcome of a save under the launch activity's page name. It writes a fixed success
 * text, or the exception message, which prints as "null" when absent.
 */
package com.zenrolia.module.main;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class TestObjectSaveCallback extends SaveCallback {

    final LaunchActivity activity;

    TestObjectSaveCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {
        Log.i(activity.pageName, e == null ? "test object saved" : String.valueOf(e.getMessage()));
    }
}
