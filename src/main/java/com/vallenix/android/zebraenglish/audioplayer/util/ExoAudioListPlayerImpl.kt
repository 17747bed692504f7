/*
 * Creates a concatenating audio-list player from the media service, next to a callback handler
 * whose action calls resume. resume only clears that handler's pending messages with what 0.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import com.zebra.service.media.ZebraMediaServiceApi

import unnamed.AudioListConcatenatingPlayer
import unnamed.AudioPlayer
import unnamed.CallbackHandler

class ExoAudioListPlayerImpl : AudioPlayer {

    private val audioListPlayer: AudioListConcatenatingPlayer = ZebraMediaServiceApi.createAudioListConcatenatingPlayer()

    private val handler = CallbackHandler().apply {
        action = { resume() }
    }

    override fun pause() {
        throw NullPointerException()
    }

    override fun resume() {
        handler.removeMessages(0)
    }
}
