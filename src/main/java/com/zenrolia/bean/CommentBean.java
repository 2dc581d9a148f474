/*
 * Response bean holding comments, a hot_comment flag and a HealthShareBean. getComments never
 * returns null, not even after setComments(null), because it creates an empty list when needed.
 */
package com.zenrolia.bean;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends BaseBean {

    private List<ItemCommentBean> comments;
    private boolean hot_comment;

    private HealthShareBean weibo;

    /**
     * The created list is kept in the field, so items added to the returned list persist.
     */
    public List<ItemCommentBean> getComments() {
        if (comments == null) {
            comments = new ArrayList<ItemCommentBean>();
        }
        return comments;
    }

    public void setComments(List<ItemCommentBean> comments) {
        this.comments = comments;
    }

    public boolean isHot_comment() {
        return hot_comment;
    }

    public void setHot_comment(boolean hot_comment) {
        this.hot_comment = hot_comment;
    }

    public HealthShareBean getWeibo() {
        return weibo;
    }

    public void setWeibo(HealthShareBean weibo) {
        this.weibo = weibo;
    }
}
