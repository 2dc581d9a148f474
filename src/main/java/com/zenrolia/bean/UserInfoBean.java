package com.zenrolia.bean;

import java.io.Serializable;

/**
 * The author of a share or comment: index is the user's id, is_official "1" for official accounts.
 */
public class UserInfoBean implements Serializable {

    /**
     * The user id is kept as a string, not a number.
     */
    private String index;
    private String uname;
    private String is_official;

    public String getIndex() {
        return index;
    }

    public String getUname() {
        return uname;
    }

    /**
     * Compare as a string: official accounts carry "1", not a boolean.
     */
    public String getIs_official() {
        return is_official;
    }
}
