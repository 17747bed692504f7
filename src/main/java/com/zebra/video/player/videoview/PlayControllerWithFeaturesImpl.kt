/*
 * Drives one IZBCommonPlayer for a ZBVideoPlayerView, tracking started, autoPlay and a LiveData
 * paused flag that the methods keep in step with playback. Construction wires the player's single
 * error callback to a list of listeners, installs state and progress observers and runs the
 * delegate chain's init. Start and prepare launch coroutines in the view's player scope; these
 * resolve the address through the delegate chain before handing it to the player. When a
 * projection feature is registered and playing, pause and resume go to it instead of the player.
 */
package com.zebra.video.player.videoview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.video.player.VideoLogger

import kotlinx.coroutines.launch

import unnamed.AdvancedEngineFeatureKey
import unnamed.AdvancedPlayer
import unnamed.ErrorCallback
import unnamed.PlayErrorListener
import unnamed.HideControlFeatureKey
import unnamed.ProjectionFeature
import com.zebra.video.player.core.PlayerState

class PlayControllerWithFeaturesImpl(
    internal val playerView: ZBVideoPlayerView,
    val mediaPlayer: IZBCommonPlayer,
    private val delegateChain: PlayControllerFeaturesDelegateImpl
) : ZebraVideoPlayController {
    val logTag: String = this.javaClass.simpleName

    private var started = false
    private var firstPlay = true
    private var autoPlay = false
    /**
     * Starts false. As MutableLiveData, its value setter must run on the main thread, so
     * setPaused, start, pause, resume and stop must too.
     */
    private val paused = MutableLiveData(false)

    override fun setPaused(paused: Boolean) {
        this.paused.value = paused
    }

    override val pausedState: MutableLiveData<Boolean> get() = paused

    override fun addProgressCallback(l: Long, function: (Long) -> Unit) = mediaPlayer.postDelayed(l, function)
    override fun observeState(observer: Observer<State>?) {
        mediaPlayer.addStateObserver(observer)
    }

    /** The features' error listeners; the player has one slot, which hands each error to them all. */
    private val errorListeners = ArrayList<ErrorCallback>()

    override fun setPlayerListener(listener: ErrorCallback?) {
        // A null listener is ignored. A non-null one is added, not swapped, so earlier listeners
        // keep hearing errors.
        listener?.let { addPlayerListener(it) }
    }

    override fun addPlayerListener(listener: ErrorCallback) {
        errorListeners += listener
    }

    override fun addStateListener(listener: (PlayerState) -> Unit) {
        // Only PLAYING, PAUSE and READY are mapped; other states never reach the listener.
        observeState { state ->
            when (state) {
                State.PLAYING -> listener(PlayerState.STARTED)
                State.PAUSE -> listener(PlayerState.PAUSED)
                State.READY -> listener(PlayerState.READY)
                else -> {}
            }
        }
        // Any player error reaches the listener as ERROR, whatever its code.
        addPlayerListener { _, _ -> listener(PlayerState.ERROR) }
    }

    override fun setVideoListener(listener: CommonOnVideoListener) {
        mediaPlayer.addCommonVideoListener(listener)
    }

    /**
     * Runs after the fields above, which Kotlin initializes in declaration order, so
     * errorListeners and paused already exist when the callbacks are wired.
     */
    init {
        // Iterates a copy, so a listener that adds another during dispatch does not change the
        // list being walked.
        mediaPlayer.setVideoCallback { code, e -> errorListeners.toList().forEach { it.onError(code, e) } }
        observeState(StateObserver(this))
        mediaPlayer.postDelayed(200, ProgressCallback(this))
        setPlayerListener(PlayErrorListener(this))
        delegateChain.init(playerView, this)
        (mediaPlayer as? AdvancedPlayer)?.also {
            // The advanced-engine feature is registered only when the player implements
            // AdvancedPlayer.
            playerView.featuresManager.withFeature(AdvancedEngineFeatureKey, AdvancedEngineFeature(this))
        }
    }

    override fun isBuffering(): Boolean {
        return mediaPlayer.isBuffering()
    }

    override fun isStarted(): Boolean {
        return started
    }

    override fun setStarted(started: Boolean) {
        this.started = started
    }

    override fun start(restartIfStop: Boolean) {
        // When a projection feature is playing or a delegate reports the player attached, start
        // does nothing and paused is left as it was.
        if (delegateChain.isPlayerAttached(playerView)) return
        VideoLogger.log(logTag, "start, restartIfStop=$restartIfStop")
        playerView.playerScope.launch {
            prepareAndStart(start = true, restartIfStop = restartIfStop)
        }
        // Set at once, before the launched coroutine has resolved the address, so it is false even
        // if no address is found.
        paused.value = false
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying()
    }

    override fun getBufferPercentage(): Int {
        return mediaPlayer.getBufferPercentage()
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.getCurrentPosition()
    }

    override fun getDuration(): Long {
        return mediaPlayer.getDuration()
    }

    override fun isReady(): Boolean {
        return mediaPlayer.isPrepared()
    }

    override fun setVolume(i: Int) {
        VideoLogger.log(logTag, "volume, volume=$i")
        mediaPlayer.setVolume(i)
    }

    override fun unmute(broadcast: Boolean) {
        setVolume(100)
    }

    override fun startOrResume(restartIfStop: Boolean) {
        VideoLogger.log(logTag, "startOrResume, restartIfStop=$restartIfStop")
        // started becomes true before the player call, whether or not playback then begins.
        if (!started) {
            started = true
        }
        mediaPlayer.startOrResume(restartIfStop)
    }

    override fun pause() {
        VideoLogger.log(logTag, "pause")
        if (delegateChain.isFullScreenAllowed(playerView)) return
        val castFeature = playerView.featuresManager.findFeature<ProjectionFeature>(HideControlFeatureKey)
        // Non-null only when the projection feature is found, registered and playing; playback is
        // then toggled on it rather than on the local player.
        val castHost = castFeature?.takeIf {
            playerView.featuresManager.hasFeature(HideControlFeatureKey) && it.isPlaying()
        }
        if (castHost != null) {
            castHost.togglePlayback()
            playerView.statistics?.onPlayerPaused()
        } else if (started) {
            mediaPlayer.pause()
            playerView.statistics?.onPlayerPaused()
        } else {
            return
        }
        paused.value = true
    }

    override fun resume() {
        VideoLogger.log(logTag, "resume")
        // Returns while the eye-protect prompt shows or a delegate reports playing, and nothing
        // changes.
        if (delegateChain.isPlaying(playerView)) return
        val castFeature = playerView.featuresManager.findFeature<ProjectionFeature>(HideControlFeatureKey)
        val castHost = castFeature?.takeIf {
            playerView.featuresManager.hasFeature(HideControlFeatureKey) && it.isPlaying()
        }
        if (castHost != null) {
            castHost.togglePlayback()
            playerView.statistics?.reportPlayFinished()
        } else {
            mediaPlayer.resume()
            playerView.statistics?.reportPlayFinished()
        }
        paused.value = false

        // Count as started unless playback already sits at the end of a known duration
        if (!started) {
            val currentPosition = mediaPlayer.getCurrentPosition()
            val duration = mediaPlayer.getDuration()
            // A duration below 1 is taken as unknown. Duration 0 sets started; position 60000 of
            // 60000 leaves it false; position 30000 of 60000 sets it.
            if (duration < 1 || currentPosition < duration) {
                started = true
            }
        }
    }

    override fun stop() {
        VideoLogger.log(logTag, "stop")
        mediaPlayer.stop()
        // Clearing started means a later pause does nothing until playback starts again, unless a
        // projection feature is playing.
        started = false
        paused.value = true
        playerView.statistics?.reportBufferStart()
    }

    override fun prepare() {
        VideoLogger.log(logTag, "prepare")
        playerView.playerScope.launch {
            // Prepares without starting playback, unless the player plays as soon as it is ready.
            prepareAndStart(autoPlay, true)
        }
    }

    override fun release() {
        VideoLogger.log(logTag, "release")
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    override fun setMuted(muted: Boolean) {
        mediaPlayer.setMuted(muted)
    }

    override fun setLooping(looping: Boolean) {
        mediaPlayer.setLooping(looping)
    }

    override fun setPlayRate(rate: Float) {
        VideoLogger.log(logTag, "setPlayRate, rate=$rate")
        mediaPlayer.setPlayRate(rate)
    }

    /**
     * Asks the delegates, then the address features and the video's qualities, for the address,
     * hands it to the player and prepares it; start also starts playback. Without an address
     * nothing is prepared.
     */
    private suspend fun prepareAndStart(start: Boolean, restartIfStop: Boolean) {
        val url = delegateChain.getVideoUrl(playerView)
        VideoLogger.log(logTag, "prepareAndStart, start=$start restartIfStop=$restartIfStop url=$url")
        // A null or empty address returns before setDataSource, leaving started unchanged.
        if (url.isNullOrEmpty()) return
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepare(start)
        // started is set once prepare(true) returns, not when the player reports playing.
        if (start) started = true
    }

    override fun seekTo(pos: Long) {
        VideoLogger.log(logTag, "seekTo, pos=$pos")
        mediaPlayer.seekTo(pos)

    }
}
