package com.vallenix.android.zenglish.mediaplayer.core

import androidx.lifecycle.LifecycleOwner
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import unnamed.PlayerError

/**
 * Ties a player to a screen's lifecycle once a builder hands it over: with autoPlay it pauses and
 * resumes with the screen, with autoRelease it is released when the screen is destroyed.
 */
class ZBBasePlayerAutoLifecycleBuilder(private val owner: LifecycleOwner) : ZBPlayerApi.PlayerListener {
    private var autoPlay = false
    private var autoRelease = false

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setAutoRelease(autoRelease: Boolean) {
        this.autoRelease = autoRelease
    }

    /**
     * Builders call this with the player they have just built.
     */
    override fun onError(error: PlayerError) {
        val player = error as? ZBPlayerApi ?: return
        if (autoPlay) owner.lifecycle.addObserver(AutoPauseResumeLifecycle(player))
        if (autoRelease) owner.lifecycle.addObserver(AutoReleaseLifecycle(player))
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
    }
}
