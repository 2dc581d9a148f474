/*
 * Request shape that asks for a verification code for one phone number and carries the session
 * credentials.
 */
package com.zenrolia.net.bean;

/**
 * 短信验证码服务相关实体封装类
 */
public class CodeServiceBean {

    public static class SendReq extends BaseRequest {
        String phone;

        public SendReq(String phone) {
            this.phone = phone;
        }
    }
}
