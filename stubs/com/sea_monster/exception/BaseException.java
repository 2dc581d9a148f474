/*
 * Stand-in for the sea_monster network library that RongCloud's IMKit 2.x bundles (not served):
 * the error a request ends with.
 */
package com.sea_monster.exception;

public class BaseException extends Exception {
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
