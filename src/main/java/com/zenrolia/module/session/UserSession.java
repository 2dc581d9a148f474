/*
 * Process-wide session for the signed-in user. init loads the uid, token, name and profile from
 * preferences into the single instance. Each setter updates its field and writes it back at once,
 * and logout resets the values to guest ones. The static helpers isLoggedIn and requireLogin read
 * the same instance. Every preference write uses the context saved by init, so init must run
 * before any setter or logout.
 */
package com.zenrolia.module.session;

import android.content.Context;
import android.content.Intent;

import com.zenrolia.module.login.LoginActivity;
import com.zenrolia.net.bean.UserServiceBean;
import com.zenrolia.util.PreferencesUtils;
import com.zenrolia.util.StringUtils;

public class UserSession {

    private static final String TOKEN_PREF_KEY = "user_token";

    private static final String UID_PREF_KEY = "user_uid";

    private static final String NAME_PREF_KEY = "user_name";

    private static final String PASSWORD_PREF_KEY = "user_password";

    /**
     * Uid stored for a signed-out user; isLoggedIn treats "0" as not logged in.
     */
    public static final String GUEST_UID = "0";

    private static Context appContext;

    private String uid;

    private String token;

    private String name;

    private String password;

    private UserServiceBean.UserBean profile;

    private static final String PROFILE_PREF_KEY = "user_profile";

    public static boolean isLoggedIn() {
        // Requires a non-empty token and a uid other than "0". Uid "42" with an empty token gives
        // false, and so does uid "0" with any token.
        return !StringUtils.isEmpty(instance.token) && !"0".equals(instance.uid);
    }

    public static void logout() {
        // The name and the in-memory password are left as they are. The token becomes null in
        // memory but is stored as an empty string.
        instance.uid = GUEST_UID;
        PreferencesUtils.put(appContext, UID_PREF_KEY, GUEST_UID);
        instance.token = null;
        PreferencesUtils.put(appContext, TOKEN_PREF_KEY, "");
        instance.profile = null;
        PreferencesUtils.put(appContext, PROFILE_PREF_KEY, "");
    }

    /**
     * the instance of [UserSession]
     */
    private static UserSession instance = new UserSession();

    /**
     * get UserSession
     *
     * @return UserSession
     */
    public static UserSession getInstance() {
        return instance;
    }

    /**
     * for singleton
     */
    private UserSession() {
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    public static void init(Context context) {
        // When nothing is stored, the defaults are uid "0", an empty token and an empty name, so a
        // fresh install starts signed out.
        appContext = context;
        instance.uid = (String) PreferencesUtils.get(appContext, UID_PREF_KEY, GUEST_UID);
        instance.token = (String) PreferencesUtils.get(appContext, TOKEN_PREF_KEY, "");
        instance.name = (String) PreferencesUtils.get(appContext, NAME_PREF_KEY, "");
        // 密码不存进偏好文件；清掉以前存下的明文密码
        PreferencesUtils.put(appContext, PASSWORD_PREF_KEY, "");
        String profileJson = (String) PreferencesUtils.get(appContext, PROFILE_PREF_KEY, "");
        // The profile is rebuilt from the stored JSON, which logout sets to an empty string.
        instance.profile = StringUtils.fromJson(profileJson, UserServiceBean.UserBean.class);
    }

    public static boolean requireLogin(Context context) {
        if (!isLoggedIn()) {
            // Starts LoginActivity and returns false when signed out, so callers can stop their
            // action on false.
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        PreferencesUtils.put(appContext, UID_PREF_KEY, uid);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        PreferencesUtils.put(appContext, TOKEN_PREF_KEY, token);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        PreferencesUtils.put(appContext, NAME_PREF_KEY, name);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // 只留在内存里，供注册后回到登录页自动登录
        this.password = password;
    }

    public UserServiceBean.UserBean getProfile() {
        return profile;
    }

    public void setProfile(UserServiceBean.UserBean profile) {
        // The profile is serialized to JSON and stored, so init can restore it after a restart.
        this.profile = profile;
        String json = StringUtils.toJson(profile);
        PreferencesUtils.put(appContext, PROFILE_PREF_KEY, json);
    }

    public String getHeadPortrait(){
        // Returns null when no profile is loaded instead of throwing.
        return profile == null ? null: profile.getHeadPortrait();
    }

}
