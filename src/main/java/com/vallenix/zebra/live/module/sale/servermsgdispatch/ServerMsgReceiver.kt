/*
 * A typed handler for one server message type: onRawDataReceived casts the decoded payload to T
 * and passes it to onDataReceived.
 */
package com.vallenix.zebra.live.module.sale.servermsgdispatch

import kotlin.reflect.KClass

interface ServerMsgReceiver<T : Any> {

    val typeNumber: Int

    val dataClass: KClass<T>

    fun onDataReceived(data: T)

    @Suppress("UNCHECKED_CAST")
    fun onRawDataReceived(data: Any) {
        onDataReceived(data as T)
    }
}
