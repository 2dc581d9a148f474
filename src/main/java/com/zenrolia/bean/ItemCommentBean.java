/*
 * Holds one comment's index, text, creation time string and author. Only getters are declared, so
 * nothing in this class changes the values after creation.
 */
package com.zenrolia.bean;

import java.io.Serializable;

/**
 * One comment on a share.
 */
public class ItemCommentBean implements Serializable {

    private String index;
    private String content;
    private String ctime;
    private UserInfoBean user;

    public String getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
