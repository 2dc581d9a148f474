/*
 * Event holding one user bean, given in the constructor and replaceable through setUser.
 */
package com.zenrolia.module.event;

import com.zenrolia.net.bean.UserServiceBean;

public class ProfileUpdateEvent {
    public ProfileUpdateEvent(UserServiceBean.UserBean user){
        this.user = user;
    }
    UserServiceBean.UserBean user;

    public UserServiceBean.UserBean getUser() {
        return user;
    }

    public void setUser(UserServiceBean.UserBean user) {
        this.user = user;
    }
}
