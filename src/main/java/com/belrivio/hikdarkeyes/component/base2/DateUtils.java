package com.belrivio.hikdarkeyes.component.base2;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the app. Event times are ISO 8601 with the local offset, as the ISAPI events
 * carry them, for example 2020-03-03T09:30:00+08:00.
 */
public class DateUtils {
    public static final String FORMAT_TIME = "HH:mm:ss";
    public static final String FORMAT_SHORT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_EVENT = "yyyy-MM-dd'T'HH:mm:ssXXX";
    public static final String FORMAT_FILE = "yyyyMMddHHmmssSSS";

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /** The event time of the given moment. */
    public static String formatNow(long millis) {
        return formatMillis(millis, FORMAT_EVENT);
    }

    /** The event time of the given moment, as formatNow. */
    public static String formatTime(long millis) {
        return formatNow(millis);
    }

    /** A file-name stamp of the calendar's time. */
    public static String formatCalendarTime(Calendar calendar) {
        return formatDate(calendar.getTime(), FORMAT_FILE);
    }

    /** Milliseconds of an event time; 0 when it cannot be read. */
    public static long parseToMillis(String eventTime) {
        try {
            return ISO8601Utils.parse(eventTime, new ParsePosition(0)).getTime();
        } catch (Exception e) {
            Logger2.error("DateUtils", "unreadable time " + eventTime);
            return 0L;
        }
    }

    /** The clock time (HH:mm:ss) of an event time in this device's zone; the input when unreadable. */
    public static String toTimeOnly(String eventTime) {
        try {
            return formatDate(ISO8601Utils.parse(eventTime, new ParsePosition(0)), FORMAT_TIME);
        } catch (Exception e) {
            return eventTime;
        }
    }
}
