/*
 * Turns time strings into Date or Calendar values, first with a SimpleDateFormat pattern and then
 * with an ISO 8601 parser. Every failure is logged and gives null instead of an exception.
 */
package com.melrovo.cameras;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateParser {
    public static Calendar parseCalendar(String time) {
        // Null or empty input returns null without parsing.
        if (time == null || time.length() == 0) {
            return null;
        }

        // The quoted "+08" is matched as literal text, not as a zone offset, so the time is read
        // in the default time zone.
        Date date = parseDate(time, new SimpleDateFormat("yyyyMMdd'T'HHmmss'+08'"));
        if (date == null) {
            return null;
        }

        // The Calendar uses the default zone and locale and is set to the parsed instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Date parseDate(String time, SimpleDateFormat simpleDateFormat) {
        try {
            Logger2.debug("parse time [" + time + "]");
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            Logger2.error("parse time error[" + time + "],e=" + e.toString());
            // Any exception from the ISO 8601 parser is caught and turned into null; parsing
            // starts at the first character.
            try {
                Logger2.error("parse time try ISO8601!");
                return ISO8601Utils.parse(time, new ParsePosition(0));
            } catch (Exception ex) {
                Logger2.error("parse time try ISO8601 failed![" + time + "],e=" + ex.toString());
                return null;
            }
        }
    }
}
