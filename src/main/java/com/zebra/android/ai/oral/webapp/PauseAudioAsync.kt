/*
 * Pauses the same way as pauseAudio, then signals completion through onReturn once the pause call
 * has returned.
 */
package com.zebra.android.ai.oral.webapp

/**
 * 暂停音频，完成后回调 onReturn
 */
internal suspend fun AiOralWebAppFragment.pauseAudioAsync(
  playerId: Long,
  onReturn: (Unit) -> Unit
) {
  commonLogger.info("pauseAudioAsync: $playerId")
  mediaPlayerUseCase.pause(playerId)
  onReturn(Unit)
}
