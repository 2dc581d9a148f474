/*
 * Event object carrying a phone number and password in package-private fields.
 */
package com.zenrolia.module.event;

/**
 * 注册成功后通知登录页用新账号登录
 */
public class LoginRefreshEvent {
    public LoginRefreshEvent(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
    String phone;
    String password;
}
