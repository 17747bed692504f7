package com.bramenia.android.carp

import android.app.Application
import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.upload.CarpUploader
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CarpConfig
import unnamed.CarpEvent
import unnamed.CarpEventBus
import unnamed.CarpSource
import unnamed.LogState
import unnamed.StateObservable

/**
 * Carp, the app's event reporter: events sent here are kept in Room and uploaded to the hosts'
 * stat endpoint once init has run (the log-and-Carp start step calls it).
 */
object Carp {
    @JvmField
    val initialized = AtomicBoolean(false)

    /** Set before init; the first host that answers takes the upload. */
    @JvmStatic
    var hosts: List<String> = emptyList()

    internal val eventBus = CarpEventBus()

    /**
     * Starts the dispatcher (Room cache and uploads to the hosts) and follows the app's state,
     * whose changes start a new header. isOnline picks the release database.
     */
    @JvmStatic
    @Synchronized
    fun init(application: Application, config: CarpConfig, state: StateObservable<LogState>, isOnline: Boolean) {
        if (initialized.get()) return
        CarpDispatcher(CarpSource(), CarpUploader(hosts), CarpPersister(application, isOnline), eventBus, config)
        state.observe { eventBus.post(it) }
        initialized.set(true)
    }

    @JvmStatic
    fun send(event: CarpEvent) {
        eventBus.post(event)
    }

    @JvmStatic
    fun report(event: CarpEvent) = send(event)
}
