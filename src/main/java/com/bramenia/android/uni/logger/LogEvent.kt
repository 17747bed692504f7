package com.bramenia.android.uni.logger

import android.util.Log

/** One event of [UniLogger]: its key-value pairs, written to the log by [log]. */
class LogEvent(val attributes: Map<String, String>) {
    fun log() {
        Log.i("UniLogger", attributes.entries.joinToString(", ") { "${it.key}=${it.value}" })
    }
}
