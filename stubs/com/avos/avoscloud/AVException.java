/*
 * Stand-in for the LeanCloud SDK (com.avos.avoscloud): the error handed to save callbacks.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
