package com.vallenix.zebra.live.frog

/**
 * The rooms' analytics events (frog): extras, then the event.
 */
interface IFrogLogger {
    fun extra(key: String, value: Any?): IFrogLogger?

    fun logEvent(event: String)
}
