/*
 * A Serializable chat-room record: id, name, portrait, introduction, member number and creator id,
 * with getters for all and setters for most. is_joined is not tied to the other fields;
 * GroupListFragment.updateGroup sets it from its joined argument before storing the record.
 */
package com.zenrolia.rongcloud.model;

import java.io.Serializable;

/**
 * A chat room (group) as the app server describes it, with whether the current user has joined.
 */
public class ApiResult implements Serializable {

    private String id;
    private String name;
    private String portrait;
    private String introduce;
    private String number;
    private String create_user_id;
    /**
     * Field names use underscores (create_user_id, is_joined), and the accessors keep those names.
     */
    private boolean is_joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNumber() {
        return number;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public boolean is_joined() {
        return is_joined;
    }

    public void setIs_joined(boolean is_joined) {
        this.is_joined = is_joined;
    }
}
