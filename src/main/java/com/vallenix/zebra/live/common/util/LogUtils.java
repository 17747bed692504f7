/*
 * Writes info and error lines to the Android log under the tag "live".
 */
package com.vallenix.zebra.live.common.util;

import android.util.Log;

/**
 * The live rooms' debug log.
 */
public final class LogUtils {
    private static final String TAG = "live";

    private LogUtils() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    /**
     * Unlike the e overloads, this logs under the caller's tag rather than "live".
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
