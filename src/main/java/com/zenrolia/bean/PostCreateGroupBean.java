/*
 * Checks a chat room form before it is posted. checkPostData returns the first problem as a
 * message, or "" when both checks pass.
 */
package com.zenrolia.bean;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * A chat room to create (a name and an icon are needed) or to change (group_id set).
 */
public class PostCreateGroupBean extends PostBaseBean {

    private String group_id;
    private String group_name;
    private String intro;
    private File group_icon;

    @Override
    public String checkPostData(Context context) {
        // The name is checked first, so a missing name is reported even when the icon is missing
        // too.
        if (TextUtils.isEmpty(group_name)) {
            return "请填写群名称";
        }
        // The icon is required only when group_id is null. A form with group_id set passes without
        // a new icon, while one without group_id must carry an icon file.
        if (group_id == null && group_icon == null) {
            return "请选择群头像";
        }
        return "";
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public File getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(File group_icon) {
        this.group_icon = group_icon;
    }
}
