/*
 * Does the same as deleteAudio, but tells the caller it is done by calling onReturn.
 */
package com.zebra.android.ai.oral.webapp

internal suspend fun AiOralWebAppFragment.deleteAudioAsync(playerId: Long, onReturn: (Unit) -> Unit) {
    commonLogger.info("deleteAudioAsync: $playerId")
    mediaPlayerUseCase.delete(playerId)
    // Runs only after delete returns, so onReturn is skipped if delete throws.
    onReturn(Unit)
}
