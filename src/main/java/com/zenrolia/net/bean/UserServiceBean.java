/*
 * Request and reply shapes for the user service: sign-in, registration, password change, profile
 * lookup by uid, and the profile record. Every request type extends BaseRequest, so each takes the
 * session uid and token at construction, and every reply type extends BaseResponse and adds only
 * getters. UserBean is both a profile returned in QueryResp and, because it extends BaseRequest, a
 * request body that carries session credentials.
 */
package com.zenrolia.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * User服务相关实体封装类
 */
public class UserServiceBean {

    /* type: 0手机号密码登录 */
    public static class LoginReq extends BaseRequest {
        /**
         * type picks the sign-in method, and 0 is the only value the class comment names. username
         * and password are stored exactly as passed, so any trimming must happen before
         * construction.
         */
        String username;
        String password;
        int type;

        public LoginReq(String username, String password, int type) {
            this.username = username;
            this.password = password;
            this.type = type;
        }
    }

    /**
     * The issued uid and token live only in this reply. BaseRequest reads credentials from
     * UserSession, so later requests carry them only after they are stored there.
     */
    public static class LoginResp extends BaseResponse {
        String uid;
        String token;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * Usually built before sign-in, so the inherited uid and token are whatever UserSession holds
     * at that moment. code is the verification code the user entered.
     */
    public static class RegisterReq extends BaseRequest {
        String phone;
        String password;
        int type;
        String code;

        public RegisterReq(String phone, String password, int type, String code) {
            this.phone = phone;
            this.password = password;
            this.type = type;
            this.code = code;
        }
    }

    public static class RegisterResp extends BaseResponse {
        String uid;

        public String getUid() {
            return uid;
        }
    }

    /**
     * Identifies the account by phone and proves it with code; the inherited session credentials
     * are sent too.
     */
    public static class ChangePwdReq extends BaseRequest {
        String phone;
        String password;
        String code;

        public ChangePwdReq(String phone, String password, String code) {
            this.phone = phone;
            this.password = password;
            this.code = code;
        }
    }

    public static class QueryReq extends BaseRequest {
        List<String> uids;

        /**
         * The list is kept by reference, so changes made to it after construction are part of the
         * request.
         */
        public QueryReq(List<String> uids) {
            this.uids = uids;
        }
    }

    public static class QueryResp extends BaseResponse {
        List<UserBean> users;

        public List<UserBean> getUsers() {
            return users;
        }
    }

    /**
     * 用户资料；也是/user/update的请求体，所以带着会话的token
     */
    public static class UserBean extends BaseRequest implements Serializable {
        /**
         * Profile fields. created, member and doctor have no setters, so nothing in this class
         * changes them once the object is filled.
         */
        String nickname;
        String headPortrait;
        int sex;
        String birthday;
        String emotion;
        String domicile;
        String hometown;
        String hobby;
        String medicalExp;
        String created;
        boolean member;
        boolean doctor;

        /**
         * Even this empty constructor runs BaseRequest's constructor, so a blank profile still
         * picks up the session uid and token.
         */
        public UserBean() {
        }

        /**
         * uid is set after BaseRequest's constructor, so the given id replaces the session uid
         * while the token stays the session's.
         */
        public UserBean(String uid, String nickname) {
            this.uid = uid;
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEmotion() {
            return emotion;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getMedicalExp() {
            return medicalExp;
        }

        public void setMedicalExp(String medicalExp) {
            this.medicalExp = medicalExp;
        }

        public String getCreated() {
            return created;
        }

        public boolean isMember() {
            return member;
        }

        public boolean isDoctor() {
            return doctor;
        }
    }
}
