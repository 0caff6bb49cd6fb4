/*
 * Opens the app's private SharedPreferences file when init is called and keeps it in a static
 * field.
 */
package com.melrovo.cameras;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static SharedPreferences preferences;

    public static void init(Application application) {
        preferences = application.getSharedPreferences("shared_preferences_smart_checking-in", Context.MODE_PRIVATE);
    }

}
