package com.zenrolia.rongcloud.model;

/**
 * A reply of the RongCloud app server: a code (200 for success), a message and the user.
 */
public class User {

    private int code;
    private String message;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Friends reuses this shape for each friend.
     */
    public static class Result {
        private String id;
        private String username;
        private String portrait;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
