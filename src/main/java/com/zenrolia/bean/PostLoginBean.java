/*
 * Holds the sign-in form and checks it, phone before code, reporting the first missing value. The
 * phone message comes from string resources, and the code message is a literal.
 */
package com.zenrolia.bean;

import android.content.Context;
import android.text.TextUtils;

import com.zenrolia.ui.R;

/**
 * Sign-in by SMS code: the phone, the code and a password for later automatic sign-in.
 */
public class PostLoginBean extends PostBaseBean {

    private String mobile;
    private String code;
    private String pwd;

    @Override
    public String checkPostData(Context context) {
        if (TextUtils.isEmpty(mobile)) {
            return context.getString(R.string.ppu_login_user_name_is_empty);
        }
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        return "";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * checkPostData never looks at pwd, so the form passes whether or not it is set.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
