/*
 * Base of every request shape here. Its constructor copies the current UserSession uid and token,
 * so a request keeps the values the session held when the request was built.
 */
package com.zenrolia.net.bean;

import com.zenrolia.module.session.UserSession;

import java.io.Serializable;

/**
 * 所有请求实体的基类，创建时带上当前会话的uid和token
 */
public class BaseRequest implements Serializable {

    String uid;
    String token;

    public BaseRequest() {
        this.uid = UserSession.getInstance().getUid();
        this.token = UserSession.getInstance().getToken();
    }

    public String getUid() {
        return uid;
    }
}
