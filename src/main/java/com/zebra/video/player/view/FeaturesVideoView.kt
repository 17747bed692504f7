/*
 * A FrameLayout that, once setUp runs, builds a player and a feature video view inside itself and
 * passes the VideoPlayerView playback calls on to that view's controller. Until setUp has built
 * the view, the getters return 0 and the setters do nothing. setUp stores the config and callback
 * and builds the underlying player from YLPlayerOptions. It then wraps that player with video
 * data, a default control feature and lifecycle owners, and swaps the result in as this layout's
 * only child.
 */
package com.zebra.video.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.video.player.QualityUrls
import com.zebra.video.player.VideoLogger
import com.zebra.video.player.VideoPlayData
import com.zebra.video.player.api.ControlFeatureFactory.createDefaultControlFeature
import com.zebra.video.player.api.ZebraVideoPlayerServiceApi
import com.zebra.video.player.videoview.ZBVideoPlayerView
import com.zebra.video.player.videoview.ZebraVideoPlayController
import unnamed.ControlFeatureKey
import unnamed.GatedFeature
import unnamed.VideoPlayerView
import unnamed.sendWhen

class FeaturesVideoView : FrameLayout,
    VideoPlayerView {

    companion object {
        /**
         * Read from the config switch on first access only, then shared by every instance in the
         * process; false is the fallback value passed to getBoolean.
         */
        private val fixMuteEnabled: Lazy<Boolean> = lazy {
            ConfigServiceApi.switchManager
                .getBoolean("video.featuresVideoView.fixMute_7.45.0", false)
        }
    }

    var videoConfig: FeaturesVideoConfig? = null
    private var videoCallback: FeaturesVideoCallback? = null

    var commonPlayer: IZBCommonPlayer? = null
    /** The feature player that setUp builds into this view. */
    private var playerView: ZBVideoPlayerView? = null
    /**
     * Recomputed on each read from playerView, so it is null until setUp has assigned playerView
     * and follows any later rebuild.
     */
    private val playerController: ZebraVideoPlayController?
        get() {
            return playerView?.playerController
        }

    override fun getBufferPercentage(): Int {
        return playerController?.getBufferPercentage() ?: 0

    }

    override fun getCurrentPosition(): Long {
        return playerController?.getCurrentPosition() ?: 0
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        playerController?.setAutoPlay(autoPlay)
    }

    override fun getDuration(): Long {
        return playerController?.getDuration() ?: 0
    }

    override fun setMuted(isMute: Boolean) {
        playerController?.setMuted(isMute)
    }

    override fun setLooping(repeat: Boolean) {
        playerController?.setLooping(repeat)
    }

    private fun getVideoUrl(): String {
        return ""
    }

    /**
     * Uses the default interception, so child views receive touch events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    /**
     * The 0 to 100 range is an annotation for lint checks; no range check happens here at runtime.
     */
    override fun setVolume(@IntRange(from = 0, to = 100) volume: Int) {
        playerController?.setVolume(volume)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs for all three constructors, before any setUp call.
     */
    init {
        VideoLogger.log("SimpleVideoViewNew", "init")
    }

    fun setInited(inited: Boolean) {
    }

    fun setUp(
        config: FeaturesVideoConfig,
        videoCallback: FeaturesVideoCallback?
    ) {
        this.videoConfig = config
        this.videoCallback = videoCallback

        if (!DeviceUtils.getInstance().networkInfo.isOnline()) {
            var message = "使用新播放器框架"
            ZToast.showWithDefaults(message)
        }

        val commonPlayerBuilder = ZebraVideoPlayerServiceApi.createVideoPlayerBuilder()

        val ylPlayer = MediaPlayerServiceApi.createZBYLPlayerBuilder().apply {
            val ylOptions = YLPlayerOptions()
            ylOptions.useAudioEngine = false
            // videoConfig was just assigned from the non-null config parameter, so this expression
            // is false and looping is off.
            ylOptions.looping = videoConfig == null
            ylOptions.hardwareDecodeAVC = true
            ylOptions.stepOnPrepared = false
            // With the switch off, mute keeps whatever default YLPlayerOptions gives it.
            if (fixMuteEnabled.value) {
                ylOptions.mute = false
            }
            setOptions(ylOptions)
        }

        val player = ylPlayer.build(context).apply {
            addPeriodicCallback(200) { videoCallback }
            addStateObserver(null)
        }
        // Public field; a later setUp call replaces it with the newly built player.
        commonPlayer = player

        val videoBuilder = commonPlayerBuilder.setPlayer(player)
        videoBuilder.videoData = VideoPlayData(
            qualityUrls = QualityUrls(
                hdVideoUrl = getVideoUrl(),
            )
        )
        videoBuilder.putFeature(
            ControlFeatureKey.DEFAULT,
            ZebraVideoPlayerServiceApi.createDefaultControlFeature()
        )
        videoBuilder.sendWhen(GatedFeature) {
            false
        }
        // The screen that holds this view owns the player.
        val owner = findViewTreeLifecycleOwner() ?: context as LifecycleOwner
        // If no view-tree owner is found and the context is not a LifecycleOwner, the cast above
        // throws ClassCastException; the same owner fills both lifecycle slots.
        videoBuilder.setLifecycleOwners(owner, owner)
        playerView = videoBuilder.build(context).also {
            // Clearing first means repeated setUp calls leave just the newest player view, sized
            // to fill this layout.
            removeAllViews()
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }
}
