package com.vallenix.zebra.live.frog

/**
 * The rooms' analytics events (frog): extras, then the event or click, by path.
 */
interface IFrogLogger {
    fun extra(key: String, value: Any?): IFrogLogger

    fun log(text: String?): IFrogLogger

    fun logClick(vararg path: String?): IFrogLogger

    fun logEvent(vararg path: String?): IFrogLogger
}
