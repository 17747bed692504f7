/*
 * Logs the player id and deletes that audio player through the fragment's media player use case.
 */
package com.zebra.android.ai.oral.webapp

internal suspend fun AiOralWebAppFragment.deleteAudio(playerId: Long) {
    commonLogger.info("deleteAudio: $playerId")
    mediaPlayerUseCase.delete(playerId)
}
