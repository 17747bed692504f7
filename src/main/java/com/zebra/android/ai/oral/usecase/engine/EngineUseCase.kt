/*
 * Flow operators that pick IDLE connection statuses by disconnect reason and run an action on
 * them. Each is built on onEach, so every status still passes downstream, and actions run only
 * while the returned flow is collected.
 */
package com.zebra.android.ai.oral.usecase.engine

import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.data.EngineConnectionStatus.IDLE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

fun StateFlow<EngineConnectionStatus>.onComplete(action: suspend (EngineConnectionStatus) -> Unit) =
    onEach { idle ->
        if ((idle as? IDLE)?.reason is DisconnectReason.Complete) {
            action(idle)
        }
    }

fun Flow<EngineConnectionStatus>.onDisconnect(action: suspend (IDLE) -> Unit) = onEach { idle ->
    if (idle is IDLE && idle.reason != DisconnectReason.Init) {
        action(idle)
    }
}

fun Flow<EngineConnectionStatus>.onError(action: suspend (DisconnectReason.Error) -> Unit) = onEach { idle ->
    val reason = (idle as? IDLE)?.reason as? DisconnectReason.Error
    if (reason != null) {
        action(reason)
    }
}

/**
 * Runs action for every IDLE status, whatever its reason.
 */
fun Flow<EngineConnectionStatus>.onIdle(action: suspend (IDLE) -> Unit) = onEach { idle ->
    if (idle is IDLE) {
        action(idle)
    }
}
