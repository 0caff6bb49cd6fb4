package com.belrivio.hikdarkeyes.component.base2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void eventTimesReadBackWithTheirOffset() {
        long millis = 1_583_199_000_000L;
        assertEquals(millis, DateUtils.parseToMillis(DateUtils.formatNow(millis)));
        assertEquals(millis, DateUtils.parseToMillis("2020-03-03T09:30:00+08:00"));
        assertEquals(0L, DateUtils.parseToMillis("yesterday"));
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            assertEquals("09:30:00", DateUtils.toTimeOnly("2020-03-03T01:30:00Z"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
