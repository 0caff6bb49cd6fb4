package com.belrivio.hikdarkeyes.component.base2;

/**
 * The screen-lock session. A correct password opens a session for SESSION_MILLIS; five wrong
 * passwords lock the password entry for LOCK_MILLIS.
 */
public class SessionTimer {
    public static final long SESSION_MILLIS = 5 * 60 * 1000L;
    public static final long LOCK_MILLIS = 30 * 60 * 1000L;

    private static long lastActive;
    private static long lastLogin;

    /** True while the last successful password entry is younger than SESSION_MILLIS. */
    public static synchronized boolean checkActive() {
        return lastActive > 0 && System.currentTimeMillis() - lastActive < SESSION_MILLIS;
    }

    /** True while the lock set by the last failed login is younger than LOCK_MILLIS. */
    public static synchronized boolean isLoginValid() {
        return lastLogin > 0 && System.currentTimeMillis() - lastLogin < LOCK_MILLIS;
    }

    public static synchronized void setLastActive(long time) {
        lastActive = time;
    }

    public static synchronized void setLastLogin(long time) {
        lastLogin = time;
    }

    public static synchronized void reset() {
        lastActive = 0;
        lastLogin = 0;
    }
}
