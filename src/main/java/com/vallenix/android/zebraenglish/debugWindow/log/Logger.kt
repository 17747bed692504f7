package com.vallenix.android.zebraenglish.debugWindow.log

import unnamed.LogEntry

/** The debug window's log: keeps the latest entries that the app logged, oldest first. */
class Logger(private val capacity: Int = 500) {
    private val entries = ArrayDeque<LogEntry>()

    val logs: List<LogEntry>
        @Synchronized get() = entries.toList()

    @Synchronized
    fun log(entry: LogEntry) {
        if (entries.size == capacity) entries.removeFirst()
        entries.addLast(entry)
    }
}
