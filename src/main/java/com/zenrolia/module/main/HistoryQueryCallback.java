/*
 * Callback for a message history query from the instant-messaging library. It keeps a reference to
 * the LaunchActivity that created it and receives the message list and any exception in done.
 */
package com.zenrolia.module.main;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.List;

class HistoryQueryCallback extends AVIMMessagesQueryCallback {

    final LaunchActivity activity;

    HistoryQueryCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVIMMessage> list, AVIMException e) {

    }
}
