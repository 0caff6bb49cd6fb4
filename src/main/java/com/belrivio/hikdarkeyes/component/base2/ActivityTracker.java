package com.belrivio.hikdarkeyes.component.base2;

import android.app.Application;

/**
 * Holds the Application for code that has no Context of its own. Null until init.
 */
public class ActivityTracker {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
