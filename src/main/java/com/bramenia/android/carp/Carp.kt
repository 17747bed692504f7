package com.bramenia.android.carp

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CarpEvent
import unnamed.CarpEventBus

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

    @JvmStatic
    fun send(event: CarpEvent) {
        eventBus.post(event)
    }

    @JvmStatic
    fun report(event: CarpEvent) = send(event)
}
