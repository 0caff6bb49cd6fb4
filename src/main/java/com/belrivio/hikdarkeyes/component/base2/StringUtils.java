package com.belrivio.hikdarkeyes.component.base2;

public class StringUtils {
    /** The text before the first NUL, as C strings from the device SDK end. */
    public static String truncateAtNull(String text) {
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }
}
