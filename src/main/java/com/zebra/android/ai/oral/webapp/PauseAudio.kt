/*
 * Logs the player id, then asks mediaPlayerUseCase to pause that player.
 */
package com.zebra.android.ai.oral.webapp

/**
 * 暂停音频
 */
internal suspend fun AiOralWebAppFragment.pauseAudio(playerId: Long) {
  commonLogger.info("pauseAudio: $playerId")
  mediaPlayerUseCase.pause(playerId)
}
