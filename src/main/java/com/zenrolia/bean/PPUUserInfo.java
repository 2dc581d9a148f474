/*
 * Carries one user's profile as string fields with getters. There are setters for all but uid,
 * mobile and rongyun_token, which are read-only here. getInfoCompleteStep turns six of the fields
 * into a completion percentage label.
 */
package com.zenrolia.bean;

import java.io.Serializable;

/**
 * A user of the other version's API; birthday is yyyyMMdd, sex is its label (男/女).
 */
public class PPUUserInfo implements Serializable {

    private String uid;
    private String uname;
    private String mobile;
    private String sex;
    private String birthday;
    private String location;
    private String intro;
    private String age;
    private String avatar_original;
    private String avatar_big;
    private String avatar_middle;
    private String avatar_small;
    private String avatar_tiny;
    private String avatar_url;
    private String rongyun_token;

    /** 资料完成度：昵称、性别、生日、所在地、介绍、头像各占一份 */
    public String getInfoCompleteStep() {
        // avatar_middle alone stands for the avatar; the other avatar sizes do not count toward
        // completion.
        String[] fields = {uname, sex, birthday, location, intro, avatar_middle};
        int done = 0;
        for (String field : fields) {
            // A field counts when it is non-null and non-empty, so text made only of spaces still
            // counts as filled.
            if (field != null && !field.isEmpty()) {
                done++;
            }
        }
        // The multiply and divide run before the string concatenation, and multiplying first keeps
        // the integer result close. For example, 4 of 6 filled gives 400/6 = 66, so the label
        // reads 资料完成度 66%. 5 gives 83%, none gives 0% and all six give 100%.
        return "资料完成度 " + done * 100 / fields.length + "%";
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar_original() {
        return avatar_original;
    }

    public void setAvatar_original(String avatar_original) {
        this.avatar_original = avatar_original;
    }

    public String getAvatar_big() {
        return avatar_big;
    }

    public void setAvatar_big(String avatar_big) {
        this.avatar_big = avatar_big;
    }

    public String getAvatar_middle() {
        return avatar_middle;
    }

    public void setAvatar_middle(String avatar_middle) {
        this.avatar_middle = avatar_middle;
    }

    public String getAvatar_small() {
        return avatar_small;
    }

    public void setAvatar_small(String avatar_small) {
        this.avatar_small = avatar_small;
    }

    public String getAvatar_tiny() {
        return avatar_tiny;
    }

    public void setAvatar_tiny(String avatar_tiny) {
        this.avatar_tiny = avatar_tiny;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getRongyun_token() {
        return rongyun_token;
    }
}
