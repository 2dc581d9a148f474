/*
 * Completion callback for opening the chat client. A failure is logged with its exception under
 * the tag AVIMClientManager, and success does nothing.
 */
package com.zenrolia.module.chat;

import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/**
 * Logs whether the logged-in user's chat client opened.
 */
public class ClientOpenCallback extends AVIMClientCallback {
  @Override
  public void done(AVIMClient client, AVIMException e) {
    if (e != null) {
      Log.e("AVIMClientManager", "open failed", e);
    }
  }
}
