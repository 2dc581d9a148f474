package com.zenrolia.rongcloud.model;

import java.util.List;

/**
 * A reply of the RongCloud app server with the user's friends.
 */
public class Friends {
    private int code;
    /**
     * Each entry has the same shape as User's result.
     */
    private List<User.Result> result;
}
