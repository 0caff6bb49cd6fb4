package com.belrivio.hikdarkeyes.component.base2;

import java.util.regex.Pattern;

public class RegexUtils {
    /** Characters that break the XML and URLs the names and passwords travel in. */
    private static final Pattern BLOCKED = Pattern.compile("[<>&'\"\\\\/%]");
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean containsBlockedKeyword(String text) {
        return text != null && BLOCKED.matcher(text).find();
    }

    public static boolean isIpAddress(String text) {
        return text != null && IPV4.matcher(text).matches();
    }
}
