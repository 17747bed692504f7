/*
 * Declares the controller surface the video view and its features use. The play, pause and seek
 * calls come from VideoPlayer and PlayerController; this interface adds the paused LiveData, state
 * and error listeners, the started flag and the playback settings.
 */
package com.zebra.video.player.videoview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.video.player.core.PlayerState

import unnamed.ErrorCallback
import unnamed.PlayerController
import unnamed.Tickable
import unnamed.VideoPlayer

interface ZebraVideoPlayController : VideoPlayer, PlayerController {
    fun setPaused(paused: Boolean)
    val pausedState: MutableLiveData<Boolean>
    /**
     * A null observer is passed through to the player as is.
     */
    fun observeState(observer: Observer<State>?)
    /**
     * May return null; the handle is whatever the player's delayed posting returns.
     */
    fun addProgressCallback(l: Long, function: (Long) -> Unit): Tickable?
    fun setPlayerListener(listener: ErrorCallback?)

    /** Hears the player's errors beside the listener set with setPlayerListener. */
    fun addPlayerListener(listener: ErrorCallback)

    /** Hears the player's state as the features name it. */
    fun addStateListener(listener: (PlayerState) -> Unit)
    fun setVideoListener(listener: CommonOnVideoListener)
    fun isStarted(): Boolean
    fun setStarted(started: Boolean)
    fun prepare()
    fun release()
    fun setPlayRate(rate: Float)

    /** Whether prepare() also starts playback. */
    fun setAutoPlay(autoPlay: Boolean)

    fun setMuted(muted: Boolean)

    fun setLooping(looping: Boolean)
}
