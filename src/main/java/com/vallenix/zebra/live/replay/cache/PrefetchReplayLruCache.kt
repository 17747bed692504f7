package com.vallenix.zebra.live.replay.cache

import android.util.LruCache

/**
 * The replay chunks fetched last, by key, up to 8 MB of them.
 */
class PrefetchReplayLruCache : LruCache<String, ByteArray>(8 * 1024 * 1024) {
    override fun sizeOf(key: String, value: ByteArray): Int = value.size
}
