/*
 * Reacts to player callbacks by starting playback once prepared and deleting the player id on
 * error or completion.
 */
package com.zebra.android.ai.oral.usecase

import unnamed.AudioPlayerManager
import unnamed.PlayerCallback

class AudioPlayerListener(val player: AudioPlayerManager) : PlayerCallback {
    override fun onPrepared(playerId: Long) {
        player.playAudio(playerId)
    }

    override fun onError(playerId: Long) {
        player.delete(playerId)
    }

    override fun onCompletion(playerId: Long) {
        player.delete(playerId)
    }

    /**
     * Release needs no action here.
     */
    override fun onPlayerReleased(playerId: Long) {
    }
}
