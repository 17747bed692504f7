/*
 * Moves a player held by mediaPlayerUseCase to a position and reports the outcome through a
 * callback. The request is logged both to commonLogger and to the use case's own logger.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.engine.playerv2.YLPlayer
import unnamed.reportError

/**
 * 将 [playerId] 对应的播放器跳转到 [position]，结果通过 [onReturn] 回调。
 */
internal suspend fun AiOralWebAppFragment.seekAudio(
    playerId: Long,
    position: Long,
    onReturn: (Unit) -> Unit,
) {
    commonLogger.info("seekAudio: playerId $playerId to $position")
    val playerManager = mediaPlayerUseCase
    playerManager.logger.info("seekAudio playerId: $playerId position: $position")
    val players: Map<Long, YLPlayer> = playerManager.players
    // res is true whenever playerId is a key in players, whatever seekTo does with the position.
    val res = if (players.keys.contains(playerId)) {
        players[playerId]?.seekTo(position, 0L)
        true
    } else {
        playerManager.logger.warn("playerId not found in playerIdList")
        false
    }
    commonLogger.info("seekAudio result: $res")
    if (res) {
        onReturn(Unit)
    } else {
        // An unknown id reaches the callback as an IllegalStateException through reportError
        // instead of Unit.
        onReturn.reportError(IllegalStateException("seekAudio failed for playerId: $playerId"))
    }
}
