/*
 * Checks a phone and password before they are used; the phone is tested first, and the first field
 * that fails shows a toast and returns false.
 */
package com.zenrolia.util;

import android.content.Context;

/**
 * 手机号为11位数字，密码6到16位；不合格时提示并返回false
 */
public class ValidationUtils {

    public static boolean validateCredentials(String phone, String password, Context context) {
        // matches requires the whole string to be exactly 11 digits, so spaces or a leading "+"
        // fail.
        if (StringUtils.isEmpty(phone) || !phone.matches("\\d{11}")) {
            ToastUtils.showToast(context, "请输入正确的11位手机号码");
            return false;
        }
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast(context, "请输入6到16位密码");
            return false;
        }
        return true;
    }
}
