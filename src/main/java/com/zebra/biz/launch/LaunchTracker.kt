package com.zebra.biz.launch

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Counts how often each web-app entrance page is asked for during this run of the app. */
class LaunchTracker {
    private val entranceUrlMarks = ConcurrentHashMap<String, AtomicInteger>()

    fun putEntranceUrlMark(pageName: String) {
        entranceUrlMarks.getOrPut(pageName) { AtomicInteger() }.incrementAndGet()
    }

    fun entranceUrlMarks(): Map<String, Int> = entranceUrlMarks.mapValues { it.value.get() }
}
