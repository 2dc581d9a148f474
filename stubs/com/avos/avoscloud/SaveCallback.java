/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud): called when an AVObject has been saved.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
