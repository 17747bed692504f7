/*
 * Starts a known player and calls back with its id once clearFlow emits that id. An unknown id is
 * reported as an error instead.
 */
package com.zebra.android.ai.oral.webapp

import kotlinx.coroutines.flow.firstOrNull
import unnamed.reportError

suspend fun AiOralWebAppFragment.playAudio(playerId: Long, callback: (Long) -> Unit) {
    commonLogger.info("playAudio: $playerId")

    val exists = mediaPlayerUseCase.hasPlayer(playerId)
    if (!exists) {
        commonLogger.warn("playerId not exists: $playerId")
        callback.reportError(IllegalStateException("playerId not exists: $playerId"))
    } else {
        mediaPlayerUseCase.playAudio(playerId)
        // Wait until the player reports this id
        val result = clearFlow.firstOrNull {
            it == playerId
        }

        // firstOrNull gives null only if clearFlow completes without emitting this id, and in that
        // case the callback is never called.
        if (result != null) {
            callback(playerId)
        }
    }
}
