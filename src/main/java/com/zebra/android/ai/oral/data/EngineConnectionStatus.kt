/*
 * Engine connection as two singleton states plus IDLE, which carries a disconnect reason that
 * defaults to Init.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

sealed class EngineConnectionStatus : BaseData() {
    object CONNECTED : EngineConnectionStatus()
    object CONNECTING : EngineConnectionStatus()
    data class IDLE(val reason : DisconnectReason = DisconnectReason.Init) : EngineConnectionStatus()
}
