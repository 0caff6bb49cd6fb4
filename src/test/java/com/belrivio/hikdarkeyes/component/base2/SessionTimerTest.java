package com.belrivio.hikdarkeyes.component.base2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionTimerTest {

    @Test
    public void sessionAndLockExpireAfterTheirTimes() {
        long now = System.currentTimeMillis();
        SessionTimer.reset();
        assertFalse(SessionTimer.checkActive());
        assertFalse(SessionTimer.isLoginValid());

        SessionTimer.setLastActive(now - SessionTimer.SESSION_MILLIS + 60_000L);
        assertTrue(SessionTimer.checkActive());
        SessionTimer.setLastActive(now - SessionTimer.SESSION_MILLIS - 1);
        assertFalse(SessionTimer.checkActive());

        SessionTimer.setLastLogin(now - SessionTimer.LOCK_MILLIS + 60_000L);
        assertTrue(SessionTimer.isLoginValid());
        SessionTimer.setLastLogin(now - SessionTimer.LOCK_MILLIS - 1);
        assertFalse(SessionTimer.isLoginValid());

        SessionTimer.setLastActive(now);
        SessionTimer.reset();
        assertFalse(SessionTimer.checkActive());
    }
}
