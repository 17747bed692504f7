package com.vallenix.android.zebraenglish.frog

import unnamed.FrogLogKt

/**
 * The app's Frog events: the url names category, page and action (/event/Page/enter), the pairs
 * become the event's params. Events go out through the Frog client that NewFrogStartUp starts.
 */
object FrogEventLogger {
    @JvmStatic
    fun logEvent(url: String, vararg params: Pair<String, Any?>) {
        FrogLogKt.trackUrlWithDefaultTime(url, *params)
    }

    @JvmStatic
    fun log(url: String, vararg params: Pair<String, Any?>) = logEvent(url, *params)
}
