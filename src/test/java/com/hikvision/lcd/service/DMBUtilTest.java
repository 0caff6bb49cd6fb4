package com.hikvision.lcd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hikvision.dmb.DevicePlatform;
import com.hikvision.dmb.display.InfoDisplayManager;
import com.telteren.android.tv.TvTimerManager;
import com.telteren.android.tvapi.common.vo.StandardTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DMBUtilTest {

    @Test
    public void backlightTimersAndClockReachThePlatform() {
        DevicePlatform.reset();
        DMBUtil.sendBackLightBroadcast(false);
        assertFalse(InfoDisplayManager.getInstance().isScreenBright());
        DMBUtil.sendBackLightBroadcast(true);
        assertTrue(InfoDisplayManager.getInstance().isScreenBright());

        Calendar off = Calendar.getInstance();
        off.set(2027, Calendar.JANUARY, 5, 22, 0, 0);
        Calendar on = Calendar.getInstance();
        on.set(2027, Calendar.JANUARY, 6, 7, 30, 0);
        DMBUtil.sendPowerBroadcast(RuntimeEnvironment.getApplication(), true,
                on.getTimeInMillis(), off.getTimeInMillis());
        StandardTime onTimer = TvTimerManager.getInstance().getOnTimer();
        assertEquals(6, onTimer.monthDay);
        assertEquals(7, onTimer.hour);
        assertEquals(30, onTimer.minute);

        // an off time that is not before the on time leaves the timers as they were
        DMBUtil.sendPowerBroadcast(RuntimeEnvironment.getApplication(), true,
                off.getTimeInMillis(), on.getTimeInMillis());
        assertEquals(7, TvTimerManager.getInstance().getOnTimer().hour);

        DMBUtil.setRtcRealTime(new Date());
    }
}
