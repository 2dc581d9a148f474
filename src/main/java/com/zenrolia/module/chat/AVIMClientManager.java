/*
 * Process-wide holder for one instant-messaging client. open stores the client id, gets the client
 * for that id and opens it with the caller's callback; getClient returns null until then.
 */
package com.zenrolia.module.chat;

import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public class AVIMClientManager {
  private static AVIMClientManager instance;
  private AVIMClient client;
  private String clientId;

  public static synchronized AVIMClientManager getInstance() {
    if (null == instance) {
      instance = new AVIMClientManager();
    }
    return instance;
  }

  private AVIMClientManager() {
  }

  public void open(String clientId, AVIMClientCallback callback) {
    this.clientId = clientId;
    client = AVIMClient.getInstance(clientId);
    client.open(callback);
  }

  public AVIMClient getClient() {
    return client;
  }

  /**
   * Throws IllegalStateException until open has been called with a non-empty id.
   */
  public String getClientId() {
    if (TextUtils.isEmpty(clientId)) {
      throw new IllegalStateException("Please call AVImClientManager.open first");
    }
    return clientId;
  }
}
