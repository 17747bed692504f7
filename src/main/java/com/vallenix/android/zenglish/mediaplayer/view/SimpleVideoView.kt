/*
 * Hosts a video player's output in a framed layout. It inflates a layout that holds a texture
 * view, a snapshot view, an aspect-ratio frame and a container for the loading or control view. It
 * records each player view in a map keyed by ViewType. Calling setup hands one IZBExoPlayer to
 * every registered view, resizes the aspect frame from the video size, and collects the player's
 * state flow on a main-thread scope. That collector stops playback, releases all views and clears
 * the player reference. The playback and volume calls forward to the player and do nothing while
 * no player is set.
 */
package com.vallenix.android.zenglish.mediaplayer.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.vallenix.android.zenglish.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoListener
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.exo.IZBExoPlayer
import com.zebra.service.mediaplayer.view.IDefaultLoadingView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.PlayerControl
import unnamed.PlayerController
import unnamed.PlayerView
import unnamed.VideoLog
import unnamed.checkUiType

open class SimpleVideoView : FrameLayout, PlayerControl, PlayerController {

    companion object {
        const val DEFAULT_RESIZE_MODE =
            AspectRatioFrameLayout.RESIZE_MODE_FIT
    }


    //思考，viewType所对应的视图在当前的布局容器中，应该是唯一对应
    private val viewsByType = linkedMapOf<ViewType, PlayerView>()

    /**
     * The lookup is deferred because property initializers run before the constructor body
     * inflates the layout, so an eager findViewById would find nothing; the non-null assertion
     * throws if the inflated layout lacks this id.
     */
    private val aspectRatioLayoutLazy = lazy {
        findViewById<AspectRatioFrameLayout>(R.id.fl_video_aspect_ration)!!
    }

    private var coroutineScope: CoroutineScope? = null


    /**
     * The field's initial value is never pushed to the frame; only an explicit assignment calls
     * this setter, which also triggers the lazy lookup.
     */
    var resizeMode: Int = DEFAULT_RESIZE_MODE
        set(value) {
            aspectRatioLayout.resizeMode = value
            field = value
        }

    private val aspectRatioLayout get() = aspectRatioLayoutLazy.value

    //播放实例
    var mediaPlayer: IZBExoPlayer? = null

    /**
     * The constructors read this before subclass initializers run, so an override should return a
     * constant layout containing the aspect frame, controller container, texture view and snapshot
     * view ids.
     */
    open val inflateId: Int
        @LayoutRes
        get() {
            return R.layout.layout_simple_video
        }

    /**
     * Each constructor registers with the release monitor, passing a null name when the context is
     * not an Activity, and inflates before registerViews, since that method looks up ids in the
     * inflated layout.
     */
    constructor (context: Context) : super(context) {
        MediaPlayerServiceApi.getVideoReleaseMonitor()
            .register(this, (context as? Activity)?.javaClass?.simpleName)
        LayoutInflater.from(context).inflate(inflateId, this)
        registerViews(viewsByType)
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        MediaPlayerServiceApi.getVideoReleaseMonitor()
            .register(this, (context as? Activity)?.javaClass?.simpleName)
        LayoutInflater.from(context).inflate(inflateId, this)
        registerViews(viewsByType)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        MediaPlayerServiceApi.getVideoReleaseMonitor()
            .register(this, (context as? Activity)?.javaClass?.simpleName)
        LayoutInflater.from(context).inflate(inflateId, this)
        registerViews(viewsByType)
    }

    /**
     * These accessors return null when nothing is registered for the type; loading and control
     * stay null until their setters run.
     */
    val videoView: View?
        get() = viewsByType[ViewType.Video] as? View

    val loadingView: View?
        get() = viewsByType[ViewType.Loading] as? View

    val controlView: View?
        get() = viewsByType[ViewType.Control] as? View

    val snapshotView: View?
        get() = viewsByType[ViewType.Snapshot] as? View

    fun setLoadingView(view: View?) {
        view.checkUiType(ViewType.Loading)
        // The loading and control views share this container, so whichever setter ran last decides
        // what is shown.
        val container = findViewById<ViewGroup>(R.id.layout_controller_view)!!
        container.removeAllViews()
        container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // A view that is not a PlayerView fails this cast.
        viewsByType[ViewType.Loading] = view as PlayerView
    }

    /**
     * An implementation that is not an Android View is only logged and never added.
     */
    fun setLoadingView(view: IDefaultLoadingView) {
        if (view is View) setLoadingView(view as View) else {
            VideoLog.w("view is not View, set loading view fail")
        }
    }

    fun setControlView(view: View?) {
        view.checkUiType(ViewType.Control)
        val container = findViewById<ViewGroup>(R.id.layout_controller_view)!!
        container.removeAllViews()
        container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        viewsByType[ViewType.Control] = view as PlayerView
    }

    /**
     * Builds a player from the host configuration block, then attaches it through the overload
     * below.
     */
    fun setup(context: Context, init: IZBExoPlayer.ExoPlayerHost.() -> Unit) {
        setup(MediaPlayerServiceApi.createIZBExoPlayer(context, init))
    }

    /**
     * The steps run in order: add the state observer, add the video size listener, hand the player
     * to every registered view, then start collecting state on a new main scope.
     */
    fun setup(mediaPlayer: IZBExoPlayer) {
        mediaPlayer.addStateObserver(innerStateObserver)
        setupAspectRatioLayout(mediaPlayer)
        viewsByType.forEach { (_, view) -> view.setup(mediaPlayer) }
        val coroutineScope = MainScope()
        this.coroutineScope = coroutineScope
        mediaPlayer.stateFlow.onEach {
            VideoLog.i("SimpleVideoView release")
            // 释放掉
            MediaPlayerServiceApi.getVideoReleaseMonitor().release(this)
            stop()
            // 强制不持有关联
            viewsByType.forEach {
                it.value.release()
            }
            // 相关资源提前释放
            this.mediaPlayer?.run {
                this@SimpleVideoView.coroutineScope?.cancel()
                removeStateObserver(innerStateObserver)
            }
            this.mediaPlayer = null
        }.launchIn(coroutineScope)
        // The teardown reads this field to decide whether to cancel the scope and drop the
        // observer.
        this.mediaPlayer = mediaPlayer
    }

    private fun setupAspectRatioLayout(mediaPlayer: IZBExoPlayer) {
        mediaPlayer.addVideoListener(object : VideoListener {
            override fun onVideoSizeChanged(
                width: Int,
                height: Int,
                unappliedRotationDegrees: Int,
                pixelWidthHeightRatio: Float
            ) {
                aspectRatioLayout.apply {
                    // For example, a 1920 by 1080 frame with pixel ratio 1.0 gives about 1.78,
                    // which the frame fits according to resizeMode.
                    setAspectRatio((width * pixelWidthHeightRatio) / height)
                }
            }
        })
    }

    /**
     * 需要子类覆盖
     */
    open val innerStateObserver: Observer<State>?
        get() = null

    /**
     * Entries are keyed by each view's own viewType, so calling this again replaces the entries
     * rather than duplicating them.
     */
    fun registerViews(viewsByType: LinkedHashMap<ViewType, PlayerView>) {
        findViewById<BaseTextureView>(R.id.video_texture_view)!!.also {
            viewsByType[it.viewType] = it
        }
        findViewById<BaseSnapshotView>(R.id.video_snapshot_view)!!.also {
            viewsByType[it.viewType] = it
        }
    }

    /**
     * Before setup, or after teardown clears the player, these getters report 0.
     */
    override fun getBufferPercentage(): Int {
        return mediaPlayer?.bufferPercentage ?: 0
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer?.currentPosition ?: 0L
    }

    override fun getDuration(): Long {
        return mediaPlayer?.duration ?: 0L
    }


    /**
     * The 0 to 100 range is only an annotation; no clamping is done here before forwarding.
     */
    final override fun setVolume(@IntRange(from = 0, to = 100) percent: Int) {
        mediaPlayer?.setVolume(percent)
    }

    final override fun setMuted(muted: Boolean) {
        mediaPlayer?.setMuted(muted)
    }

    fun start(restartIfStop: Boolean) {
        mediaPlayer?.start(restartIfStop)
    }


    fun startOrResume(restartIfStop: Boolean) {
        mediaPlayer?.startOrResume(restartIfStop)
    }

    final override fun stop() {
        mediaPlayer?.stop()
    }


    /**
     * Only the state observer is detached here; the player reference and the views' player stay as
     * they are.
     */
    final override fun onDetachedFromWindow() {
        VideoLog.i("SimpleVideoView onDetachedFromWindow")
        super.onDetachedFromWindow()
        mediaPlayer?.removeStateObserver(innerStateObserver)
    }
}
