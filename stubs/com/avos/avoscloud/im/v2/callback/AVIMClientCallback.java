/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2.callback): result callback.
 */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMClient;

public abstract class AVIMClientCallback {
    public abstract void done(AVIMClient client, AVIMException e);
}
