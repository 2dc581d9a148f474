/*
 * Lazily created shared holder for RongCloud data: a private preferences file, the app-server API
 * object, and a map of joined chat rooms keyed by id. saveUserInfo writes the current user's id,
 * name and portrait both to preferences and to RongIM's user cache, so chat screens can resolve
 * that id.
 */
package com.zenrolia.rongcloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zenrolia.config.PPUApplication;
import com.zenrolia.rongcloud.server.RongCloudApi;

import java.util.HashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 融云相关的共用对象：当前用户的资料、接口
 */
public class RongCloudManager {

    private static RongCloudManager instance;

    public final SharedPreferences preferences;
    public final RongCloudApi api = new RongCloudApi();
    /** 当前用户加入的聊天室，按id */
    public HashMap<String, Group> groupMap = new HashMap<>();

    private RongCloudManager(Context context) {
        preferences = context.getSharedPreferences("rongcloud", Context.MODE_PRIVATE);
    }

    public static synchronized RongCloudManager getInstance() {
        // While PPUApplication.context is still null, no instance is made and null is returned; a
        // later call tries again. The method is synchronized, so two threads cannot create two
        // instances.
        if (instance == null && PPUApplication.context != null) {
            instance = new RongCloudManager(PPUApplication.context);
        }
        return instance;
    }

    /** 记下当前用户的资料，聊天界面按id取用 */
    public void saveUserInfo(String userId, String name, String portrait) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString("DEMO_USER_ID", userId).putString("DEMO_USER_NAME", name)
                .putString("DEMO_USER_PORTRAIT", portrait).apply();
        // A null portrait becomes a null Uri instead of being passed to Uri.parse.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, portrait == null ? null : Uri.parse(portrait)));
    }
}
