package com.bramenia.android.uni.logger

/**
 * The app's unified event logger: `UniLogger[key, value, ...]` makes an event from key-value pairs,
 * which [LogEvent.log] writes out.
 */
object UniLogger {
    operator fun get(vararg pairs: String): LogEvent = LogEvent(pairs.toList().chunked(2).associate { it[0] to it.getOrElse(1) { "" } })
}
