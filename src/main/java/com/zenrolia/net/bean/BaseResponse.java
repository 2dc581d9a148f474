/*
 * Common reply fields, a status code and its description, which callers can only read through the
 * getters.
 */
package com.zenrolia.net.bean;

/**
 * 所有响应实体的基类，respCode为ResponseStatus.OK时请求成功
 */
public class BaseResponse {

    String respCode;
    String respDesc;

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }
}
