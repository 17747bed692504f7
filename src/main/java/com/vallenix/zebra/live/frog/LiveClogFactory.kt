package com.vallenix.zebra.live.frog

import android.util.Log

/**
 * Makes the debug loggers of the live rooms; each writes "tag/sub action k=v ..." to the log.
 */
object LiveClogFactory {

    /**
     * How many times a room reports its debug log, as the live config sets it.
     */
    @JvmStatic
    var clogReportTimes: Int = 90

    @JvmStatic
    @JvmOverloads
    fun createBaseLog(tag: String, sub: String? = null): ICLogger = BaseLog(if (sub == null) tag else "$tag/$sub")

    private class BaseLog(private val tag: String, private val extras: Map<String, Any?> = emptyMap()) : ICLogger {

        private fun line(action: String?, keyValues: Array<out Any?>): String {
            val pairs = extras.entries.map { "${it.key}=${it.value}" } +
                keyValues.toList().chunked(2).map { if (it.size == 2) "${it[0]}=${it[1]}" else "${it[0]}" }
            return (listOf(action) + pairs).joinToString(" ")
        }

        override fun i(action: String?, vararg keyValues: Any?) {
            Log.i(tag, line(action, keyValues))
        }

        override fun w(action: String?, vararg keyValues: Any?) {
            Log.w(tag, line(action, keyValues))
        }

        override fun e(action: String?, vararg keyValues: Any?) {
            Log.e(tag, line(action, keyValues))
        }

        override fun e(action: String?, throwable: Throwable?, vararg keyValues: Any?) {
            Log.e(tag, line(action, keyValues), throwable)
        }

        override fun extra(key: String, value: Any?): ICLogger = BaseLog(tag, extras + (key to value))
    }
}
