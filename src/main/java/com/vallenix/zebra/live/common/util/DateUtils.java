package com.vallenix.zebra.live.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Days as numbers of the form yyyyMMdd.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static int currentDate() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    /**
     * The day a text holds, or -1 when it holds none.
     */
    public static int parseDate(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
