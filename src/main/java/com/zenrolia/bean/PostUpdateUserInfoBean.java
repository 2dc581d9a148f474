package com.zenrolia.bean;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * The profile fields to change; a null field is left as it is, the avatar goes as a file.
 */
public class PostUpdateUserInfoBean extends PostBaseBean {

    private String uname;
    private String sex;
    private String birthday;
    private String location;
    private String intro;
    private File avatar;

    @Override
    public String checkPostData(Context context) {
        // Only the nickname is required; every other field and the avatar may stay null. A
        // nickname of only spaces passes.
        return TextUtils.isEmpty(uname) ? "昵称不能为空" : "";
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }
}
