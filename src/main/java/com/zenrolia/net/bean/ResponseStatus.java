/*
 * Checks an API status code against the success code; null counts as failure.
 */
package com.zenrolia.net.bean;

/** API的返回状态 */
public class ResponseStatus {
    public static final String OK = "000000"; // 请求成功

    public static boolean isSuccessful(String code) {
        return OK.equals(code);
    }
}
