/*
 * Event for a change to a post's collected state, holding the post and a selected flag, both
 * changeable through setters.
 */
package com.zenrolia.module.event;

import com.zenrolia.net.bean.ArticleServiceBean;

public class CollectChangedEvent {
    /**
     * The no-argument and post-only constructors leave selected false; the no-argument one also
     * leaves post null.
     */
    public CollectChangedEvent(){}
    public CollectChangedEvent(ArticleServiceBean.PostBean post){
        this.post = post;
    }
    public CollectChangedEvent(ArticleServiceBean.PostBean post,boolean selected){
        this.post = post;
        this.selected = selected;
    }
    private ArticleServiceBean.PostBean post;
    private boolean selected;

    public ArticleServiceBean.PostBean getPost() {
        return post;
    }

    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
