package com.vallenix.zebra.live.frog

import android.os.SystemClock

/**
 * Measures the time between startCount and endCount of the same key.
 */
object LogTimeCostHelper {

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun startCount(key: String) {
        startTimes[key] = SystemClock.elapsedRealtime()
    }

    /**
     * The milliseconds since startCount(key), or -1 when it was not started; the key is then
     * forgotten.
     */
    @JvmStatic
    @Synchronized
    fun endCount(key: String): Long {
        val start = startTimes.remove(key) ?: return -1L
        return SystemClock.elapsedRealtime() - start
    }
}
