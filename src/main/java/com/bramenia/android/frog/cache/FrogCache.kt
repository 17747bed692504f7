package com.bramenia.android.frog.cache

import android.app.Application
import unnamed.FrogSettings

/**
 * Entries not yet stored, up to a byte capacity. In sync mode the capacity is one entry, so every
 * entry is stored at once.
 */
class FrogCache(private val capacity: Int) {
    private val entries = ArrayList<ByteArray>()
    private var size = 0

    /** Adds the entry; false when the cache is now full and should be flushed. */
    @Synchronized
    fun add(entry: ByteArray): Boolean {
        entries += entry
        size += entry.size
        return size < capacity
    }

    @Synchronized
    fun drain(): List<ByteArray> {
        val drained = ArrayList(entries)
        entries.clear()
        size = 0
        return drained
    }

    companion object {
        fun create(application: Application, isAsync: Boolean, settings: FrogSettings): FrogCache =
            FrogCache(if (isAsync) settings.cacheCapacity else 1)
    }
}
