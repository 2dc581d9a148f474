/*
 * Serializable base for response beans that carries the paging and status objects; CommentBean and
 * InfoBean extend it.
 */
package com.zenrolia.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private PageBean pages;
    private StatusBean status;

    public PageBean getPages() {
        return pages;
    }

    public void setPages(PageBean pages) {
        this.pages = pages;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }
}
