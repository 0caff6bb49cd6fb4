package com.hikvision.smarteyes.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face SDK's saved settings (shared preferences "smart_eyes").
 */
public class SPUtils {
    private SharedPreferences preferences;

    public SPUtils(Context context) {
        preferences = context.getSharedPreferences("smart_eyes", Context.MODE_PRIVATE);
    }

    public boolean contain(String key) {
        return preferences != null && preferences.contains(key);
    }

    public String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public void putValue(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void release() {
        preferences = null;
    }
}
