/*
 * Serializable bean for one shared entry: its text, times, string counters, attachments, location,
 * hot comments and poster. Identity rests on index alone, since equals and hashCode read only that
 * field, so two beans with the same index, or both with a null index, are equal whatever else
 * differs. isGuanfang derives a flag from the poster, and toString prints every field but
 * hot_comments.
 */
package com.zenrolia.bean;

import java.io.Serializable;
import java.util.List;

public class HealthShareBean implements Serializable {

    /**
     * May be null; the getter returns the field as stored, with no empty-list fallback such as
     * CommentBean.getComments has.
     */
    private List<ItemCommentBean> hot_comments;

    public List<ItemCommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<ItemCommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    private PublishLocBean publish_location;

    public PublishLocBean getPublish_location() {
        return publish_location;
    }

    public void setPublish_location(PublishLocBean publish_location) {
        this.publish_location = publish_location;
    }

    /**
     * True only when the user is present and is_official is exactly "1".
     */
    public boolean isGuanfang() {
        // Example: is_official "1" gives true, while "01", " 1", null or a missing user give
        // false.
        return user == null ? false : "1".equals(user.getIs_official());
    }

    private String index;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    private String ctime;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An int flag, while the counters below are strings; nothing here converts between them.
     */
    private int has_more;

    public int getHas_more() {
        return has_more;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String friendly_time;

    public String getFriendly_time() {
        return friendly_time;
    }

    public void setFriendly_time(String friendly_time) {
        this.friendly_time = friendly_time;
    }

    /**
     * Counts are held as strings, so any arithmetic needs parsing by the caller, and null or
     * non-numeric text is kept as given.
     */
    private String ups_count;

    public String getUps_count() {
        return ups_count;
    }

    public void setUps_count(String ups_count) {
        this.ups_count = ups_count;
    }

    private String coll_count;

    public String getColl_count() {
        return coll_count;
    }

    public void setColl_count(String coll_count) {
        this.coll_count = coll_count;
    }

    private String comment_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    private String comment_all_count;

    public String getComment_all_count() {
        return comment_all_count;
    }

    public void setComment_all_count(String comment_all_count) {
        this.comment_all_count = comment_all_count;
    }

    private int has_attach;

    public int getHas_attach() {
        return has_attach;
    }

    public void setHas_attach(int has_attach) {
        this.has_attach = has_attach;
    }

    private List<HealthShareAttachBean> attach;

    public List<HealthShareAttachBean> getAttach() {
        return attach;
    }

    public void setAttach(List<HealthShareAttachBean> attach) {
        this.attach = attach;
    }

    /**
     * Both flags default to false and take no part in equals or hashCode.
     */
    private boolean iscoll = false;

    public boolean iscoll() {
        return iscoll;
    }

    public void setIscoll(boolean iscoll) {
        this.iscoll = iscoll;
    }

    private boolean isup = false;

    public boolean isup() {
        return isup;
    }

    public void setIsup(boolean isup) {
        this.isup = isup;
    }

    private String client_ip;

    public String getClient_ip() {
        return client_ip;
    }

    public void setClient_ip(String client_ip) {
        this.client_ip = client_ip;
    }

    /**
     * Leaves out hot_comments; user, publish_location and attach are printed through their own
     * toString.
     */
    @Override
    public String toString() {
        return "HealthShareBean{" +
                "index='" + index + '\'' +
                ", user=" + user +
                ", ctime='" + ctime + '\'' +
                ", type='" + type + '\'' +
                ", has_more=" + has_more +
                ", content='" + content + '\'' +
                ", friendly_time='" + friendly_time + '\'' +
                ", ups_count='" + ups_count + '\'' +
                ", coll_count='" + coll_count + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", comment_all_count='" + comment_all_count + '\'' +
                ", has_attach=" + has_attach +
                ", publish_location=" + publish_location +
                ", attach=" + attach +
                ", iscoll=" + iscoll +
                ", isup=" + isup +
                ", client_ip='" + client_ip + '\'' +
                '}';
    }

    /**
     * Needs exactly the same class, so an instance of a subclass never equals a HealthShareBean.
     * Example: two beans with index "7" but different content are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HealthShareBean that = (HealthShareBean) o;

        if (index != null ? !index.equals(that.index) : that.index != null) return false;

        return true;
    }

    /**
     * Hashes only index, 0 when null, in line with equals; changing index while a bean sits in a
     * HashSet or as a HashMap key leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        return index != null ? index.hashCode() : 0;
    }
}
