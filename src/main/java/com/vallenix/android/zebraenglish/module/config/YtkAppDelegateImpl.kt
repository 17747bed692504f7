/*
 * Connects LogManager.LogDelegate hooks to the app. It hands out the application context and user
 * agent, and forwards log messages to AppLogger. On a network change it records an event, then
 * publishes NetworkChangedEvent through NetworkStateHolder.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.vallenix.android.network.exception.NoNetworkException
import unnamed.ActivityStack
import unnamed.AppContext
import unnamed.AppLogger
import unnamed.LogManager
import unnamed.NetworkChangedEvent
import unnamed.NetworkStateHolder
import unnamed.NetworkTools

class YtkAppDelegateImpl : LogManager.LogDelegate() {

    override fun getContext(): Context? = AppContext.application.applicationContext

    override fun getUserAgent(): String? = NetworkTools.getUserAgent()

    override fun logMessage(
        name: String,
        msg: String,
        e: Throwable?
    ) {
        AppLogger.tag(name)
        // e may be null and is passed straight through together with msg.
        AppLogger.logWithThrowable(e, msg)
    }

    override fun onNetworkChanged() {
        ActivityStack.recordEvent("network_state_changed", null)
        // Runs after the event is recorded, and assigns the same NetworkChangedEvent object on
        // every change.
        NetworkStateHolder.state.value = NetworkChangedEvent
    }

    override fun isNoNetworkError(e: Throwable): Boolean {
        // Only NoNetworkException and its subclasses count; any other failure returns false.
        return e is NoNetworkException
    }
}
