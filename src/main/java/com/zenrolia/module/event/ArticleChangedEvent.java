/*
 * Event carrying an article post and a key string. getCategoryId returns the key set by the
 * constructor or setKey.
 */
package com.zenrolia.module.event;

import com.zenrolia.net.bean.ArticleServiceBean;

public class ArticleChangedEvent {
    public ArticleChangedEvent(String key,ArticleServiceBean.PostBean post){
        this.key = key;
        this.post = post;
    }
    String key;
    ArticleServiceBean.PostBean post;

    public ArticleServiceBean.PostBean getPost() {
        return post;
    }

    public void setPost(ArticleServiceBean.PostBean post) {
        this.post = post;
    }

    public String getCategoryId() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
