package com.bramenia.android.frog.dispatch

import com.bramenia.android.frog.cache.FrogCache
import com.bramenia.android.frog.model.Packet
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.frog.upload.UploaderImpl
import com.bramenia.android.frog.utils.FrogDebugLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FrogSettings

/**
 * Moves Frog entries along: each entry goes to the cache; a flush (asked for, or every
 * cacheUploadInterval, or when the cache is full) stores the cached entries and uploads what is
 * stored, oldest first, deleting what the server took. Entries that failed stay stored and are
 * tried again after retryUploadInterval.
 */
class Dispatcher(
    private val cache: FrogCache,
    private val uploader: UploaderImpl,
    private val storage: StorageImpl,
    private val settings: FrogSettings
) {
    sealed class Action {
        class Data(val entry: FrogProto.Entry) : Action()

        object Flush : Action()
    }

    val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    val sendChannel: Channel<Action> = Channel(Channel.UNLIMITED)

    init {
        scope.launch {
            // Entries older than a week are dropped.
            storage.cleanOutdatedData(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L)
            for (action in sendChannel) {
                when (action) {
                    is Action.Data -> if (!cache.add(action.entry.toByteArray())) flush()
                    Action.Flush -> flush()
                }
            }
        }
        scope.launch {
            while (true) {
                sendChannel.trySend(Action.Flush)
                delay(settings.cacheUploadInterval)
            }
        }
    }

    private suspend fun flush() {
        val cached = cache.drain()
        if (cached.isNotEmpty()) {
            storage.put(Packet().also { it.data = cached })
        }
        while (true) {
            val (packet, token) = storage.peek(settings.retryQuantity, settings.retryCapacity)
            val entries = packet?.getData()
            if (entries.isNullOrEmpty()) return
            if (!uploader.upload(entries)) {
                FrogDebugLogger.info("Upload failed, retry later.")
                scope.launch {
                    delay(settings.retryUploadInterval)
                    sendChannel.trySend(Action.Flush)
                }
                return
            }
            storage.deleteByPeekToken(token)
        }
    }
}
