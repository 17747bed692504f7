package com.vallenix.zebra.live.common.util;

/**
 * Durations of the rooms' analytics.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Whole seconds since a start time in milliseconds.
     */
    public static long getDurationInSec(long startTimeMillis) {
        return (System.currentTimeMillis() - startTimeMillis) / 1000;
    }
}
