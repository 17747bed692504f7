package com.zebra.android.ai.oral.usecase

import unnamed.AudioPlayerCallback
import unnamed.AudioPlayerImpl

class AudioPlayerListener(val player: AudioPlayerImpl) : AudioPlayerCallback {
    /**
     * Starts playback once preparation finishes; files are deleted after an error or completion.
     */
    override fun onPrepared(file: Long) {
        player.playAudio(file)
    }

    override fun onError(file: Long, what: Int, extra: Int) {
        player.deleteAudio(file)
    }

    override fun onCompletion(file: Long) {
        player.deleteAudio(file)
    }
}
