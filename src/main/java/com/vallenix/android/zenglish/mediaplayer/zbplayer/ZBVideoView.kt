/*
 * Provides a FrameLayout that shows video on a TextureView and forwards playback calls to an
 * IZBMediaPlayer created for that view by MediaPlayerServiceApi. Position, duration, buffering,
 * volume, mute, looping, data source and stop are all passed straight through. Kotlin runs
 * property initializers and init blocks in declaration order. So the player exists before the
 * first init block collects its state flow, and playerAdapter is built after that block. When the
 * state flow emits, the handler stops the player, cancels scope and removes innerStateObserver.
 * setMediaController gives the wrapped player to an external controller.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import androidx.annotation.IntRange
import androidx.lifecycle.Observer
import com.vallenix.android.zenglish.mediaplayer.VideoMediaController
import com.vallenix.android.zenglish.mediaplayer.ZenglishPlayerView
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.zbplayer.IZBMediaPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppLog
import unnamed.PlayerAdapter
import unnamed.PlayerController
import unnamed.VideoMonitor
import unnamed.VideoPlayerSurface

class ZBVideoView : FrameLayout, VideoPlayerSurface, PlayerController, ZenglishPlayerView,
    VideoMediaController {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Starts null, and nothing assigns it before the second init block, so that block's let body
     * is skipped during construction.
     */
    private var mediaController: ZBVideoView? = null
    /**
     * Although lazy, it is forced right away because mediaPlayer's initializer passes it to
     * createPlayer.
     */
    val videoView: View by lazy { TextureView(context) }
    var imageCover: ImageView = ImageView(context)
    var mediaPlayer: IZBMediaPlayer = MediaPlayerServiceApi.createZBVideoViewAbility()
        .createPlayer(videoView)
    /**
     * Used only as the argument to removeStateObserver, both on release and on detach. It stays
     * null unless a caller assigns it.
     */
    var innerStateObserver: Observer<State>? = null
    /**
     * Scope for collecting the player's state flow. It is cancelled inside the flow handler, which
     * ends that collection.
     */
    private val scope = MainScope()

    init {
        videoView.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(videoView)
        mediaPlayer.getStateFlow().onEach {
            AppLog.logger.log("ZBVideoView release")
            stop()
            // Cancelling from inside onEach does not interrupt the non-suspending lines around it,
            // so removeStateObserver below still runs.
            scope.cancel()
            mediaPlayer.removeStateObserver(innerStateObserver)
        }
            .launchIn(scope)
        mediaPlayer.setVideoMonitor(VideoMonitor())
    }

    /**
     * Wraps mediaPlayer for controller use. It is initialized after the first init block, so it
     * wraps the player the view was built with.
     */
    val playerAdapter: PlayerAdapter? = PlayerAdapter(mediaPlayer)

    init {
        mediaController?.let {
            it.setMediaPlayer(playerAdapter)
            it.isEnabled = true
        }
    }

    override fun onPlayStateChanged(flag: Int) {
    }

    override fun onError(e: Exception?) {
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun setMediaPlayer(playerControl: MediaController.MediaPlayerControl?) {
    }

    /**
     * The given controller receives playerAdapter and is enabled. The field mediaController is set
     * to this view, not to the argument.
     */
    fun setMediaController(mediaController: VideoMediaController) {
        this.mediaController = this
        playerAdapter?.let {
            mediaController.setMediaPlayer(it)
            mediaController.setEnabled(true)
        }
    }

    /**
     * The percent, annotated as 0 to 100, is passed to the player unchanged.
     */
    override fun setVolume(@IntRange(from = 0, to = 100) percent: Int) {
        mediaPlayer.setVolume(percent)
    }

    override fun getBufferPercentage(): Int {
        return mediaPlayer.bufferPercentage
    }

    override fun setContentUri(contentUri: String) {
        mediaPlayer.setDataSource(contentUri)
    }

    override fun setMuted(muted: Boolean) {
        mediaPlayer.setMuted(muted)
    }

    override fun setLooping(loop: Boolean) {
        mediaPlayer.setLooping(loop)
    }

    override fun stop() {
        mediaPlayer.stop()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only removes innerStateObserver here. Stopping and cancelling scope happen in the state-flow
     * handler.
     */
    override fun onDetachedFromWindow() {
        AppLog.logger.log("ZBVideoView onDetachedFromWindow")
        super.onDetachedFromWindow()
        mediaPlayer.removeStateObserver(innerStateObserver)
    }
}
