/*
 * Plays a muted video animation without on-screen controls, in an ExoPlayer PlayerView inflated
 * from a layout that also holds a cover image and a last-frame image. The player comes lazily from
 * a PlaybackHelper supplied by MediaPlayerServiceApi. The init block wires listeners that forward
 * first-frame and size events to videoListener and monitor, and that hide the cover. When playback
 * reaches the ended state, or the fail helper runs its callback, the current texture is copied
 * into lastFrameView. A lifecycle observer on the hosting context releases the fail helper on
 * destroy.
 */
package com.vallenix.android.chinese.episode.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.chinese.episode.R
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.video.VideoListener
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import java.lang.ref.WeakReference
import unnamed.AppLog
import unnamed.CachePaths
import unnamed.PlayFailHelper
import unnamed.PlaybackHelper
import unnamed.PlayerApi
import unnamed.VideoPlayerEventListener
import unnamed.toLongOrZero

class VideoAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractVideoAnimationView(context, attrs, defStyle) {

    override var monitor: VideoMonitor? = null

    /**
     * Created on first use, and shared by the player and the fail helper, so both come from the
     * same ability object.
     */
    private val videoAnimationViewAbility: PlaybackHelper by lazy {
        MediaPlayerServiceApi.createVideoAnimationViewAbility()
    }

    /**
     * Its first access happens in init, which also builds videoAnimationViewAbility through the
     * lazy chain.
     */
    private val simpleExoplayer: SimpleExoPlayer by lazy {
        videoAnimationViewAbility.createPlayer(context)
    }

    private val doOnAnimationEnd: (Boolean) -> Unit = {}

    private val doOnPlayStateReady: () -> Unit = {}

    private val playFailHelper: PlayFailHelper by lazy {
        // The map lambda reads videoUrl on each call, so it reports the URL current at that
        // moment. The failure callback does the same two steps as the ended-state transition in
        // playState: capture the frame, then call doOnAnimationEnd(false).
        videoAnimationViewAbility.createPlayFailHelper(simpleExoplayer, { mapOf("url" to videoUrl) }) {
            captureLastFrame()
            doOnAnimationEnd(false)
        }
    }

    private val useFeaturesVideoView: Boolean by lazy {
        false
    }

    fun getCurrentPosition(): Long {
        if (useFeaturesVideoView) {
            return null.toLongOrZero()
        }
        return this.simpleExoplayer.currentPosition
    }

    fun getDuration(): Long {
        if (useFeaturesVideoView) {
            return null.toLongOrZero()
        }
        return this.simpleExoplayer.duration
    }

    @PlayerApi
    fun getPlayWhenReady(): Boolean {
        if (useFeaturesVideoView) {
            return false
        }

        return simpleExoplayer.playWhenReady
    }

    var videoListener: CommonOnVideoListener? = null

    private var playerInError: Boolean = false

    override fun getPlayerInErrorState(): Boolean {
        return playerInError
    }

    var playState: Int = Player.STATE_IDLE
        /**
         * Only this class can assign the state. Side effects run only on an actual change, so
         * setting ENDED twice in a row captures the frame and fires the end callback once.
         */
        private set(value) {
            if (field != value && value == Player.STATE_ENDED) {
                // The frame is captured before the end callback runs, so lastFrameView already
                // holds the final picture when the callback sees it.
                captureLastFrame()
                doOnAnimationEnd(false)
            }

            if (field != value && value == Player.STATE_READY) {
                doOnPlayStateReady()
            }

            field = value
        }

    override fun getVideoUrl(): String {
        return ""
    }

    /**
     * Properties and init blocks run in declaration order, so the layout is inflated here before
     * init attaches the player to videoView. The findViewById calls below rely on this inflation
     * having already added the children to this view.
     */
    private val videoView: PlayerView =
        LayoutInflater.from(context).inflate(R.layout.video_animation_view_layout, this, true)
            .findViewById(R.id.videoView)
    private val aspectRatioFrame: AspectRatioFrameLayout =
        findViewById(R.id.flAspectRatio)

    private val coverView: ImageView = findViewById(R.id.coverView)

    private val lastFrameView: ImageView = findViewById(R.id.lastFrameIv)

    // 0 and 4: nothing to hide; 1: the cover is still visible and is hidden on the first frame
    private var coverState = 0

    init {
        if (!useFeaturesVideoView) {
            simpleExoplayer.addListener(VideoPlayerEventListener(this))
            simpleExoplayer.addVideoListener(object : VideoListener {
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    AppLog.tag(CommonBizTag.VideoPlayInternal.tag)
                    AppLog.debug("VideoAnimationView onRenderedFirstFrame")
                    videoListener?.onRenderedFirstFrame()
                    monitor?.run {
                        reportFirstFrame(
                            simpleExoplayer.duration,
                            simpleExoplayer.videoFormat?.width ?: 0,
                            simpleExoplayer.videoFormat?.height ?: 0,
                        )
                    }
                    // Any state other than 0 or 4 is moved to 4, so the cover is hidden at most
                    // once. Later first-frame events, such as after a new media item, leave it
                    // unchanged.
                    when (coverState) {
                        0, 4 -> {}
                        else -> {
                            if (coverState == 1) {
                                coverView.visibility = View.INVISIBLE
                            }
                            coverState = 4
                        }
                    }
                }

                override fun onVideoSizeChanged(
                    width: Int,
                    height: Int,
                    unappliedRotationDegrees: Int,
                    pixelWidthHeightRatio: Float
                ) {
                    super.onVideoSizeChanged(
                        width,
                        height,
                        unappliedRotationDegrees,
                        pixelWidthHeightRatio
                    )
                    videoListener?.onVideoSizeChanged(pixelWidthHeightRatio, width, height)
                }
            })

            // Setting videoView.player gives the player the view's surface to render into. With
            // useController set to false, no playback controls appear over the animation.
            videoView.player = simpleExoplayer
            videoView.useController = false
            (getContext() as? LifecycleOwner)?.lifecycle?.addObserver(ViewLifecycleObserver(WeakReference(this)))
        }
        AppLog.tag(CommonBizTag.VideoPlayInternal.tag)
        AppLog.debug("VideoAnimationView mute: true")
        if (!useFeaturesVideoView) {
            // A volume of 0f mutes the output. The player keeps playing and decoding.
            simpleExoplayer.volume = 0f
        }
    }

    fun setResizeMode(resizeMode: Int) {
        if (useFeaturesVideoView) {
            aspectRatioFrame.resizeMode = resizeMode
        } else {
            videoView.resizeMode = resizeMode
        }

        // Only mode 1 switches both image views to CENTER_CROP. Other modes leave their scale type
        // as it was, including after an earlier call with 1.
        if (resizeMode == 1) {
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            lastFrameView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    fun captureLastFrame() {
        var lastFrame: Bitmap? = null
        if (!useFeaturesVideoView) {
            (videoView.videoSurfaceView as TextureView).run {
                // An unavailable texture or a zero size skips the capture, and lastFrameView keeps
                // its previous image. For a 1080x608 view, RGB_565 at 2 bytes per pixel gives a
                // bitmap of about 1.3 MB.
                if (isAvailable && width > 0 && height > 0) {
                    lastFrame = getBitmap(
                        Bitmap.createBitmap(
                            resources.displayMetrics,
                            width, height, Bitmap.Config.RGB_565
                        )
                    )
                }
            }
        }
        lastFrame?.let {
            this.lastFrameView.setImageBitmap(it)
        }
    }

    class ViewLifecycleObserver(private val viewReference: WeakReference<VideoAnimationView>) :
        DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            val view = viewReference.get() ?: return
            // This is the first access to the lazy playFailHelper if nothing touched it earlier,
            // so the helper may be created here just to be released.
            view.playFailHelper.release()
            (view.context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        }
    }

    companion object {
        /**
         * The cache is built once per process on first access, in CachePaths.videoCacheDir.
         */
        private val simpleCache by lazy {
            val cacheDir = CachePaths.videoCacheDir
            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. Past that, the least recently used
            // entries are evicted.
            val cacheEvictor = LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024L)
            SimpleCache(cacheDir, cacheEvictor)
        }
    }
}
