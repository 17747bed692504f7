package com.bramenia.android.apm.network.okhttp

import okhttp3.EventListener

/**
 * The performance monitor's hook into OkHttp. No performance data is collected here, so its
 * listener ignores the events.
 */
object OkHttpHooker {
    @JvmField
    val globalEventFactory: EventListener.Factory = EventListener.Factory { EventListener.NONE }
}
