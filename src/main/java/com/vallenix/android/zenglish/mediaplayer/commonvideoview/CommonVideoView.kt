/*
 * Hosts a video player in a frame layout: it inflates a layout holding an aspect-ratio frame and
 * its player views, binds an IZBCommonPlayer to those views, and forwards playback calls to it.
 * Construction registers with the release monitor, inflates inflateId and collects views into
 * viewMap. setup then attaches a state observer, a size listener and each view to the player, and
 * starts a main-thread collector on the player's state flow. releaseVideo undoes setup and clears
 * the player, while detaching from the window only removes the observer.
 */
package com.vallenix.android.zenglish.mediaplayer.commonvideoview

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
import com.vallenix.android.zenglish.mediaplayer.view.BaseSnapshotView
import com.vallenix.android.zenglish.mediaplayer.view.BaseTextureView
import com.vallenix.android.zenglish.mediaplayer.view.ViewType
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.view.IDefaultLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LogTag
import unnamed.TreeLogger
import unnamed.PlayerControl
import unnamed.PlayerController
import unnamed.PlayerView
import unnamed.VideoLog
import unnamed.checkUiType

open class CommonVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), PlayerControl, PlayerController {

    companion object {
        const val DEFAULT_VALUE = 0 // 使用默认值
    }

    /**
     * The setter pushes the mode to the layout before storing it, which forces the lazy lookup;
     * the initial value is never pushed, so the layout keeps its own mode until this is assigned.
     */
    var resizeMode: Int = DEFAULT_VALUE // 调整模式， AspectRatioFrameLayout.RESIZE_MODE_FIT , AspectRatioFrameLayout.RESIZE_MODE_FILL

        set(value) {
            aspectRationLayout.resizeMode = value
            field = value
        }
    /**
     * Asserted non-null, so the layout from inflateId must contain this id and it must not be read
     * before inflation in init.
     */
    val aspectRationLayout by lazy { findViewById<AspectRatioFrameLayout>(R.id.fl_video_aspect_ration)!! }
    /**
     * Read from init during superclass construction, so an override must not depend on subclass
     * fields, which are not yet initialized then.
     */
    @get:LayoutRes
    open val inflateId: Int
        get() = R.layout.layout_common_video // 加载此View的布局， 此布局必须实现所有的子View， [PlayerView]

    var mediaPlayer: IZBCommonPlayer? = null
    private var scope: CoroutineScope? = null
    /**
     * Keyed by view type, so a later view of the same type replaces the earlier one; insertion
     * order decides the order in which setup and releaseVideo visit the views.
     */
    private val viewMap = LinkedHashMap<ViewType, PlayerView>()
    /**
     * Added to the player in setup and removed in releaseVideo and onDetachedFromWindow; the base
     * returns null.
     */
    open val innerStateObserver: Observer<State>?
        get() = null
    val videoView: View?
        get() = viewMap[ViewType.Video] as? View
    val snapshotView: View?
        get() = viewMap[ViewType.Snapshot] as? View
    val controlView: View?
        get() = viewMap[ViewType.Control] as? View
    val loadingView: View?
        get() = viewMap[ViewType.Loading] as? View


    fun setLoadingView(value: View?) {
        value.checkUiType(ViewType.Loading)
        findViewById<ViewGroup>(R.id.layout_controller_view)!!.apply {
            removeAllViews()
            addView(value, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // value must be non-null and implement PlayerView, or this cast throws.
        viewMap[ViewType.Loading] = value as PlayerView
    }

    /**
     * Only instances that are also Views are accepted; otherwise it logs an error and the current
     * loading view stays.
     */
    fun setLoadingView(view: IDefaultLoadingView) {
        if(view is View) {
            setLoadingView(view as View)
        } else {
            VideoLog.e("view is not View, set loading view fail")
        }

    }

    /**
     * As with setLoadingView, the container is cleared first, so it holds only the view most
     * recently set.
     */
    fun setControlView(value: View?) {
        value.checkUiType(ViewType.Control)
        findViewById<ViewGroup>(R.id.layout_controller_view)!!.apply {
            removeAllViews()
            addView(value, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        viewMap[ViewType.Control] = value as PlayerView
    }

    /**
     * Inflation must come before collectViews, whose lookups assert non-null.
     */
    init {
        MediaPlayerServiceApi.videoReleaseMonitor.register(this, (context as? Activity)?.javaClass?.simpleName)
        LayoutInflater.from(context).inflate(inflateId, this)
        collectViews(viewMap)
    }

    /**
     * Each view is stored under its own viewType; the base requires both the texture and snapshot
     * views in the layout.
     */
    open fun collectViews(map: LinkedHashMap<ViewType, PlayerView>) {
        val textureView = findViewById<BaseTextureView>(R.id.video_texture_view)!!
        map[textureView.viewType] = textureView
        val snapshotView = findViewById<BaseSnapshotView>(R.id.video_snapshot_view)!!
        map[snapshotView.viewType] = snapshotView
    }

    open fun setVideoAspectRatio(width: Int, height: Int, pixelWidthHeightRatio: Float) {
        val commonTag: LogTag = CommonBizTag.VideoPlayInternal
        TreeLogger.tag(commonTag.tag)
        TreeLogger.d("[setVideoAspectRatio]:player=${mediaPlayer?.javaClass?.simpleName} width=$width height=$height pixelWidthHeightRatio=$pixelWidthHeightRatio")
        // Display width over height, e.g. 1920x1080 with pixel ratio 1.0 gives about 1.78.
        aspectRationLayout.setAspectRatio((width * pixelWidthHeightRatio) / height)
    }

    fun setup(mediaPlayer: IZBCommonPlayer) {
        mediaPlayer.addStateObserver(innerStateObserver)
        setupAspectRationLayout(mediaPlayer)
        viewMap.values.forEach { it.setup(mediaPlayer) }
        scope = MainScope()
        // 播放器每次发出事件时释放此View，但保留播放器实例
        mediaPlayer.stateFlow
            .onEach { releaseVideo(true) }
            .launchIn(scope!!)
        // Assigned last, so during the steps above mediaPlayer still holds the earlier player or
        // null.
        this.mediaPlayer = mediaPlayer
    }

    private fun setupAspectRationLayout(mediaPlayer: IZBCommonPlayer) {
        mediaPlayer.addCommonVideoListener(object : CommonOnVideoListener {
            override fun onVideoSizeChanged(pixelWidthHeightRatio: Float, width: Int, height: Int) {
                setVideoAspectRatio(width, height, pixelWidthHeightRatio)
            }

            override fun onRenderedFirstFrame() {
            }
        })
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun seekTo(position: Long) {
        mediaPlayer?.seekTo(position)
    }

    fun resume() {
        mediaPlayer?.resume()
    }

    /**
     * While no player is bound, this and the other getters return 0 or false.
     */
    override fun getBufferPercentage(): Int {
        return mediaPlayer?.getBufferPercentage() ?: 0
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer?.getCurrentPosition() ?: 0L
    }

    override fun getDuration(): Long {
        return mediaPlayer?.getDuration() ?: 0
    }

    fun isCompleted(): Boolean {
        return mediaPlayer?.isCompleted() ?: false
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying() ?: false
    }

    fun isPrepared(): Boolean {
        return mediaPlayer?.isPrepared() ?: false
    }

    fun setLooping(looping: Boolean) {
        mediaPlayer?.setLooping(looping)
    }

    final override fun setVolume(@IntRange(from = 0L, to = 100L) volume: Int) {
        mediaPlayer?.setVolume(volume)
    }

    final override fun setMuted(muted: Boolean) {
        mediaPlayer?.setMuted(muted)
    }

    fun start() {
        mediaPlayer?.start()
    }

    final override fun stop() {
        mediaPlayer?.stop()
    }

    /**
     * 释放播放器，手动release时，必须显式的调用此方法，否则会导致底层播放内容未停止
     * @param savePlayerInstance true 保留播放器实例，是指保留mediaPlayerInstance, 并不保留播放状态信息。
     */
    fun releaseVideo(savePlayerInstance: Boolean) {
        VideoLog.i("SimpleVideoView release")
        MediaPlayerServiceApi.videoReleaseMonitor.release(this)
        // stop() goes through mediaPlayer, so it must run before the field is cleared below;
        // afterwards the forwarding methods do nothing.
        stop()
        viewMap.values.forEach { it.release() }
        mediaPlayer?.also {
            // Scope cancellation and observer removal happen only when a player is bound; with
            // savePlayerInstance true the player survives, but this view drops its reference.
            scope?.cancel()
            it.removeStateObserver(innerStateObserver)
            if (!savePlayerInstance) it.release()    // 是否保留播放器实例
        }
        mediaPlayer = null
    }

    /**
     * Only the observer is removed; the player, its scope and the views stay bound until
     * releaseVideo.
     */
    final override fun onDetachedFromWindow() {
        VideoLog.i("CommonVideoView onDetachedFromWindow")
        super.onDetachedFromWindow()
        mediaPlayer?.removeStateObserver(innerStateObserver)
    }


}
