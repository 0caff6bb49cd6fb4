package com.belrivio.hikdarkeyes.component.base2;

import android.view.View;

/**
 * Drops a second click on the same view within INTERVAL_MILLIS.
 */
public class DoubleClickFilter {
    public static final long INTERVAL_MILLIS = 500L;
    private static int lastViewId = View.NO_ID;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick(View view) {
        long now = System.currentTimeMillis();
        boolean fast = view.getId() == lastViewId && now - lastClickTime < INTERVAL_MILLIS;
        lastViewId = view.getId();
        lastClickTime = now;
        return fast;
    }
}
