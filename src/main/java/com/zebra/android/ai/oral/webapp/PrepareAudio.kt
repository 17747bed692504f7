/*
 * Prepares audio for a URL and, once emitFlow emits the matching player id, passes that id to
 * callback. A null or negative id is reported as an error instead.
 */
package com.zebra.android.ai.oral.webapp

import kotlinx.coroutines.flow.firstOrNull
import unnamed.reportError

suspend fun AiOralWebAppFragment.prepareAudio(audioUrl: String, callback: (Long) -> Unit) {
    commonLogger.info("prepareAudio: $audioUrl")

    val playerId = mediaPlayerUseCase.prepare(audioUrl)
    if (playerId == null) {
        commonLogger.d("audio file not exists: $audioUrl")
        callback.reportError(IllegalStateException("audio file not exists: $audioUrl"))
    } else {
        commonLogger.info("prepareAudio playerId: $playerId")
        if (playerId < 0L) {
            callback.reportError(IllegalStateException("prepareAsync failed for $audioUrl"))
        } else {
            // Suspends until emitFlow emits this playerId. If the flow ends first, the result is
            // null and callback is not called.
            val result = emitFlow.firstOrNull(
                PrepareAudioMatch(playerId)
            )
            if (result != null) {
                callback(playerId)
            }
        }
    }
}
