/*
 * Generic response bean whose six payload fields all share the type T, added to the paging and
 * status from BaseBean; the accessors are plain.
 */
package com.zenrolia.bean;

/**
 * One T covers every field, so a response that mixes objects and plain ids in these slots cannot
 * type each slot on its own. Serializable comes from BaseBean, so serializing succeeds only when
 * the T values are serializable too.
 */
public class InfoBean<T> extends BaseBean {

    private T group;
    private T group_id;
    private T current_version;
    private T comment;

    private T weibo;

    private T user;

    public T getGroup() {
        return group;
    }

    public void setGroup(T group) {
        this.group = group;
    }

    public T getGroup_id() {
        return group_id;
    }

    public void setGroup_id(T group_id) {
        this.group_id = group_id;
    }

    public T getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(T current_version) {
        this.current_version = current_version;
    }

    public T getComment() {
        return comment;
    }

    public void setComment(T comment) {
        this.comment = comment;
    }

    public T getWeibo() {
        return weibo;
    }

    public void setWeibo(T weibo) {
        this.weibo = weibo;
    }

    public T getUser() {
        return user;
    }

    public void setUser(T user) {
        this.user = user;
    }

}
