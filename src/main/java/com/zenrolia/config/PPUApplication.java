/*
 * Keeps one process-wide context, SharedPreferences and editor in static fields, set by the
 * constructor and initPreferences. String preferences are read and written through them, and the
 * ppu_user file is opened on first use if none is open.
 */
package com.zenrolia.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolia.util.AppUtil;

/**
 * 另一版本的应用级工具：默认偏好文件(ppu_user)的读写和版本名
 */
public class PPUApplication {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static Context context;

    public PPUApplication(Context context) {
        PPUApplication.context = context.getApplicationContext();
    }

    public void initPreferences(String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getVersionName() {
        return AppUtil.getVersionName(context);
    }

    /**
     * The constructor must have run first, since the lazy open needs context. defaultValue must be
     * a String or null, or the cast throws.
     */
    public Object getPreference(String key, Object defaultValue) {
        if (preferences == null) {
            initPreferences("ppu_user");
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public void putPreference(String key, String value) {
        if (preferences == null) {
            initPreferences("ppu_user");
        }
        editor.putString(key, value).apply();
    }
}
