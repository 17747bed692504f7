package com.zebra.service.mediaplayer

import android.content.Context
import android.os.IBinder
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.RenderersFactory
import com.vallenix.android.zenglish.mediaplayer.core.ZBBasePlayerAutoLifecycleBuilder
import com.vallenix.android.zenglish.mediaplayer.exo.ZBExoPlayer
import com.vallenix.android.zenglish.mediaplayer.view.QualitySwitchLoadingView
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBAudioPlayService
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBAudioRecorder
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBMediaPlayer
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBRecorderManager
import com.zebra.service.mediaplayer.exo.IZBExoPlayer
import unnamed.AppContextHolder
import unnamed.VideoLog
import java.io.File
import java.util.WeakHashMap
import unnamed.MediaPlayStore
import unnamed.MediaPlayerFactory
import unnamed.ReleaseMonitor
import unnamed.ZBRenderersFactory

/**
 * The media player service: builds the app's players (Exo, YL), their views' parts, and holds
 * the play settings and the release monitor.
 */
object MediaPlayerServiceApi {

    val videoReleaseMonitor: ReleaseMonitor
        @JvmName("videoReleaseMonitor") get() = UnreleasedPlayers

    /**
     * Counts the players and video views made and not yet released, and logs the count.
     */
    private object UnreleasedPlayers : ReleaseMonitor {
        private val tags = WeakHashMap<Any, String?>()

        override fun register(player: Any, tag: String?) {
            tags[player] = tag
            VideoLog.i("unreleased players: ${tags.size} ${tags.values.filterNotNull()}")
        }

        override fun release(key: Any) {
            tags.remove(key)
        }
    }

    fun getVideoReleaseMonitor(): ReleaseMonitor = videoReleaseMonitor

    val mediaPlayStore: MediaPlayStore by lazy { MediaPlayStore(AppContextHolder.getAppContext()) }

    @JvmName("mediaPlayStoreOf")
    fun getMediaPlayStore(): MediaPlayStore = mediaPlayStore

    /**
     * Where the video animation views cache their clips; the settings screen clears it.
     */
    val videoAnimationViewCacheFolder: File by lazy {
        File(AppContextHolder.getAppContext().cacheDir, "video_animation_view").apply { mkdirs() }
    }

    fun createZBExoPlayerBuilder(): IZBExoPlayer.ExoPlayerHost = ZBExoPlayer.Builder()

    fun createIZBExoPlayer(context: Context, init: IZBExoPlayer.ExoPlayerHost.() -> Unit): IZBExoPlayer =
        ZBExoPlayer.Builder().apply(init).createExoPlayer(context)


    fun createZBYLPlayerBuilder(): ZBYLPlayer.Builder = ZBYLPlayer.Builder()

    /**
     * Makes the media-engine player of a ZBVideoView.
     */
    fun createZBVideoViewAbility(): MediaPlayerFactory = MediaPlayerFactory { ZBMediaPlayer(it) }

    fun getZbAudioPlayerServiceClass(): Class<ZBAudioPlayService> = ZBAudioPlayService::class.java

    /**
     * The audio service behind the binder that binding getZbAudioPlayerServiceClass() gave.
     */
    fun getZBAudioPlayServiceByIBinder(binder: IBinder): ZBAudioPlayService =
        (binder as ZBAudioPlayService.LocalBinder).service

    fun createZBBasePlayerAutoLifecycleBuilder(owner: LifecycleOwner) = ZBBasePlayerAutoLifecycleBuilder(owner)

    fun createQualitySwitchLoadingView(context: Context): View = QualitySwitchLoadingView(context)

    /**
     * Renderers that fall back to another decoder where one fails on a new surface.
     */
    fun createExoSetSurfaceBugRendererFactory(context: Context): RenderersFactory = ZBRenderersFactory(context)

    /** The engine's one recorder state, shared by every ZBAudioRecorder. */
    val zbRecorderManager: ZBRecorderManager by lazy { ZBRecorderManager() }

    fun createZBAudioRecorder(): ZBAudioRecorder = ZBAudioRecorder()
}
