/*
 * Buffers incoming events and state in the source, moves the source's batches into the database,
 * and uploads stored batches. It has two unlimited channels, and a coroutine started in init reads
 * each one. Actions on cacheChannel add entries or state to the source, and idle actions store a
 * batch through persister.put. Actions on storageChannel peek, upload and then remove stored rows.
 * One mutex is shared by both loops, so a put cannot run between a peek and its remove.
 */
package com.bramenia.android.carp.dispatcher

import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.upload.CarpUploader
import java.util.Timer
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CarpConfig
import unnamed.CarpEventBus
import unnamed.CarpSource
import unnamed.ChannelSendTask
import unnamed.FlushTimerTask
import unnamed.LogState

internal class CarpDispatcher(
    private val source: CarpSource,
    private val uploader: CarpUploader,
    private val persister: CarpPersister,
    eventBus: CarpEventBus,
    private val config: CarpConfig
) : CoroutineScope {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * A daemon timer thread, so it never keeps the process alive; both scheduled tasks run on this
     * single thread.
     */
    private val timer = Timer("CarpTimer", true)
    @JvmField
    val cacheChannel = lazy { Channel<DispatcherAction>(Channel.UNLIMITED) }
    @JvmField
    val storageChannel = lazy { Channel<PersistAction>(Channel.UNLIMITED) }
    /**
     * Held by both consumer loops around all database work.
     */
    private val persisterMutex by lazy { Mutex() }

    /**
     * Set only while a batch is being written inside the cache loop.
     */
    private var flushing: Boolean = false

    init {
        // 执行旧数据清理
        launch(Dispatchers.IO) { cleanData() }
        eventBus.register(CarpDispatcherListener(this))
        // Runs immediately and then every 5000 ms; the second task waits 20000 ms first and then
        // repeats every 20000 ms.
        timer.scheduleAtFixedRate(FlushTimerTask(this), 0, 5.seconds.inWholeMilliseconds)
        timer.scheduleAtFixedRate(
            ChannelSendTask(this),
            20.seconds.inWholeMilliseconds,
            20.seconds.inWholeMilliseconds
        )
        // 在 cacheChannel 的消息队列之中处理动作
        launch { handleCacheActions() }
        launch { handleStorageActions() }
    }

    /**
     * Sends the source's current batch straight to the uploader, bypassing the database; a null
     * batch means nothing is sent.
     */
    fun uploadCachedData() {
        val cachedData = source.cachedData()
        if (cachedData != null) {
            launch(Dispatchers.IO) { uploader.upload(cachedData) }
        }
    }

    sealed class DispatcherAction {
        class EntryAction(val entry: CarpProto.Entry) : DispatcherAction()

        class CommonStateAction(val commonState: LogState) : DispatcherAction()

        object IdleAction : DispatcherAction()
    }

    sealed class PersistAction {
        object PersistIdleAction : PersistAction()
    }

    /** Drops stored events older than a week. */
    private suspend fun cleanData() {
        // The cutoff is now minus 604,800,000 ms.
        persister.clearOutdatedData(System.currentTimeMillis() - 7.days.inWholeMilliseconds)
    }

    /** Events and states go into the source; on idle the source's batch goes into the database. */
    private suspend fun handleCacheActions() {
        // Actions are handled one at a time, in send order, until the channel is closed.
        for (action in cacheChannel.value) {
            when (action) {
                is DispatcherAction.EntryAction -> source.add(action.entry)
                is DispatcherAction.CommonStateAction -> source.updateState(action.commonState)
                DispatcherAction.IdleAction -> if (!flushing) {
                    flushing = true
                    // A batch that could not be stored is dropped, so a database that cannot take
                    // it never holds back, or stores twice, the events around it.
                    val bytes = source.cachedData()
                    if (bytes != null) {
                        persisterMutex.withLock { persister.put(bytes) }
                    }
                    flushing = false
                }
            }
        }
    }

    /** On idle the stored events are uploaded, and removed once a host took them. */
    private suspend fun handleStorageActions() {
        for (action in storageChannel.value) {
            // Without agreement the idle action is consumed and dropped, and no peek is made.
            if (!config.userPrivacyAgreed()) continue
            persisterMutex.withLock {
                val (bytes, ids) = persister.peek()
                // Rows are deleted only when upload returns true; otherwise the same ids come back
                // on the next peek.
                if (bytes != null && ids.isNotEmpty() && uploader.upload(bytes)) {
                    persister.remove(ids)
                }
            }
        }
    }

    /**
     * Delegating to scope makes every bare `launch` in this class run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
