package com.belrivio.hikdarkeyes.component.base2;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Starts the component layer: records the app's version name in SettingsStore under VERSION_KEY,
 * where the settings screen and the camera face library read it.
 */
public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        try {
            String version = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            if (version != null) {
                SettingsStore.cache.put("VERSION_KEY", version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("ComponentManager", "no package info", e);
        }
    }
}
