/*
 * Plays animation videos with two ExoPlayer instances bound to two player views, switching
 * playback between them. setMediaDatas loads every item but the last into the primary player as a
 * playlist and loads the last item alone into the secondary player, which starts paused. Each
 * player's listener hands playback to the other when it is prepared or reaches STATE_ENDED.
 * currentIndex guards each handoff: -1 before any data, 0 on the primary's turn, 1 on the
 * secondary's. onStart is reported when the secondary takes over and onEnd when the primary does.
 * buildMediaSource prefers a non-empty local resource file and otherwise reads the URL through a
 * shared 50 MiB LRU disk cache.
 */
package com.vallenix.android.zebraenglish.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.vallenix.android.zebraenglish.media.player.databinding.VideoAnimationsViewLayoutBinding
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import java.io.File
import unnamed.AppInfo
import unnamed.TreeLogger
import unnamed.MediaDataModel
import unnamed.NetGlobals

class HighFiveVideosView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var viewBinding = VideoAnimationsViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val primaryPlayer: SimpleExoPlayer
    private val secondaryPlayer: SimpleExoPlayer

    private var currentIndex: Int = 0
    var eventListener: EventListener? = null

    companion object {
        private val cacheDir = File(AppInfo.getStoreDir(), "HighFiveVideosCache")
        /**
         * SimpleCache allows only one instance per directory, so it lives in the companion, is
         * shared by every view, and is built on the first source that is not a local file.
         */
        private val simpleCache: SimpleCache by lazy {
            SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024)
            )
        }
    }

    init {
        // Null when the context is not an Activity; the same name is passed to the release monitor
        // for both players.
        val topActivityName = (context as? Activity)?.let { it::class.java.simpleName }
        primaryPlayer = SimpleExoPlayer.Builder(
            context,
            MediaPlayerServiceApi.createExoSetSurfaceBugRendererFactory(context)
        ).build().also {
            MediaPlayerServiceApi.getVideoReleaseMonitor().monitor(it, topActivityName)
        }
        secondaryPlayer = SimpleExoPlayer.Builder(
            context,
            MediaPlayerServiceApi.createExoSetSurfaceBugRendererFactory(context)
        ).build().also {
            MediaPlayerServiceApi.getVideoReleaseMonitor().monitor(it, topActivityName)
        }
        // Overrides the 0 initializer. Every listener branch needs 0 or 1, so nothing reacts
        // before setMediaDatas runs.
        currentIndex = -1
        viewBinding.videoView.player = primaryPlayer
        // No playback controls are shown, and RESIZE_MODE_ZOOM fills the view by cropping while
        // keeping the video's aspect ratio.
        viewBinding.videoView.useController = false
        viewBinding.videoView.resizeMode = RESIZE_MODE_ZOOM

        viewBinding.videoView1.player = secondaryPlayer
        viewBinding.videoView1.useController = false
        viewBinding.videoView1.resizeMode = RESIZE_MODE_ZOOM

        primaryPlayer.addListener(object : Player.EventListener {
            override fun onTimelineChanged(
                timeline: Timeline,
                @Player.TimelineChangeReason reason: Int
            ) {
                // Only the PREPARED reason is handled, so playlist edits and dynamic timeline
                // updates do not trigger a handoff.
                if (reason != Player.TIMELINE_CHANGE_REASON_PREPARED) {
                    return
                }
                // duration is C.TIME_UNSET, a negative value, while no usable media is known; such
                // cases skip the handoff.
                if (primaryPlayer.duration <= 0) {
                    return
                }
                // nextWindowIndex is C.INDEX_UNSET (-1) when the current window is the last and
                // repeat is off. A one-item primary playlist therefore never takes this branch,
                // while a playlist of two or more items takes it right after preparation.
                if (primaryPlayer.nextWindowIndex >= 1 && currentIndex == 0) {
                    //动画1即将结束，开启动画2
                    primaryPlayer.playWhenReady = false
                    secondaryPlayer.playWhenReady = true
                    eventListener?.onStart()
                    currentIndex = 1
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_ENDED -> {
                        //动画结束，重新播放动画1
                        if (!secondaryPlayer.isLoading && currentIndex == 1) {
                            // Runs only when the primary ends during the secondary's turn and the
                            // secondary is not loading. seekTo(0) rewinds the primary's current
                            // window, not necessarily its first window.
                            primaryPlayer.seekTo(0)
                            primaryPlayer.playWhenReady = true
                            secondaryPlayer.playWhenReady = false
                            eventListener?.onEnd()
                            currentIndex = 0
                        }
                    }
                }
            }
        })
        secondaryPlayer.addListener(object : Player.EventListener {
            override fun onTimelineChanged(
                timeline: Timeline,
                @Player.TimelineChangeReason reason: Int
            ) {
                if (reason != Player.TIMELINE_CHANGE_REASON_PREPARED) {
                    return
                }
                if (secondaryPlayer.duration <= 0) {
                    return
                }
                if (secondaryPlayer.nextWindowIndex >= 1 && currentIndex == 1) {
                    //动画2即将结束，重新开启动画1
                    primaryPlayer.playWhenReady = true
                    secondaryPlayer.playWhenReady = false
                    eventListener?.onEnd()
                    currentIndex = 0
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_ENDED -> {
                        //动画2结束，重新开启动画1
                        if (!primaryPlayer.isLoading && currentIndex == 1) {
                            // Hands the turn back to the primary when the secondary's clip ends.
                            // No seek is made, so the primary continues from its current position.
                            primaryPlayer.playWhenReady = true
                            secondaryPlayer.playWhenReady = false
                            eventListener?.onEnd()
                            currentIndex = 0
                        }
                    }
                }
            }
        })
    }

    /**
     * Logs the url, then asks FlatResourcesHelper for a local copy. A usable file is played by
     * file URI straight from disk and bypasses the cache. Otherwise the url itself is parsed and
     * read through a CacheDataSourceFactory over simpleCache. Both paths use the NetGlobals user
     * agent.
     */
    fun buildMediaSource(url: String?): ProgressiveMediaSource {
        TreeLogger.tag("HighFiveVideosView")
        TreeLogger.log("buildMediaSource url=$url")
        val videoFile = FlatResourcesHelper.getNormalResourceFile(url)
        // json is true only for an existing file longer than 0 bytes; a null result, a missing
        // file or an empty file gives false.
        val json = videoFile?.let{ it.exists() && it.length() > 0 } ?: false
        val sourceUri = if (json) {
            TreeLogger.tag("HighFiveVideosView")
            TreeLogger.log("buildMediaSource videoFile valid")
            Uri.fromFile(videoFile)
        } else {
            Uri.parse(url)
        }

        val dataSourceFactory = DefaultDataSourceFactory(context, NetGlobals.getInstance().userAgent)
        // Remote sources are read through the shared disk cache
        val mediaSourceFactory = ProgressiveMediaSource.Factory(
            if (json) {
                dataSourceFactory
            } else {
                CacheDataSourceFactory(simpleCache, dataSourceFactory)
            }
        )
        return mediaSourceFactory.createMediaSource(sourceUri)
    }

    /**
     * Empty input is ignored and leaves the players and currentIndex untouched. Otherwise the list
     * is split: with items A, B, C, the primary gets the playlist A, B and plays as soon as it is
     * ready, and the secondary gets C and waits paused. A single-item list gives the primary an
     * empty playlist and the secondary that item.
     */
    fun setMediaDatas(mediaDatas: List<MediaDataModel>) {
        if (mediaDatas.isEmpty()) {
            return
        }
        // Set before prepare so the primary's PREPARED handling sees it as the primary's turn.
        currentIndex = 0
        primaryPlayer.playWhenReady = true
        primaryPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // toMutableList makes a new list, so removing the last item leaves the caller's list
        // unchanged.
        val mediaDatas1 = mediaDatas.toMutableList()
        mediaDatas1.removeAt(mediaDatas1.lastIndex)
        primaryPlayer.setMediaSources(mediaDatas1.map {
            buildMediaSource(it.url)
        })
        primaryPlayer.prepare()

        secondaryPlayer.playWhenReady = false
        secondaryPlayer.repeatMode = Player.REPEAT_MODE_OFF
        secondaryPlayer.setMediaSource(buildMediaSource(mediaDatas.last().url))
        secondaryPlayer.prepare()
    }
}
