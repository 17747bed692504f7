/*
 * Implements the media service as an ARouter provider registered at the given route, and most
 * members simply return new player objects. Several factories and two lazy properties choose
 * between an older implementation and a YL-based one by reading boolean switches from
 * ConfigServiceApi. The lazy properties read their switch once, while the factories read theirs on
 * every call. Helper factories narrow the incoming activity with as? YtkActivity, so a null
 * activity or any other activity type reaches the helper as null.
 */
package com.zebra.service.media

import android.content.Context
import android.os.HandlerThread

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.audioplayer.util.ActivityAudioPlayHelper
import com.vallenix.android.zebraenglish.audioplayer.util.AudioListConcatenatingYLPlayer
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayerUtils
import com.vallenix.android.zebraenglish.audioplayer.util.ExoAudioListPlayerImpl
import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerListener
import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerServiceAudioHelper
import com.vallenix.android.zebraenglish.audioplayer.util.MediaServiceAudioPlayHelper
import com.vallenix.android.zebraenglish.audioplayer.util.MusicExoPlayer
import com.vallenix.android.zebraenglish.audioplayer.util.YLAudioPlayerUtils
import com.vallenix.android.zebraenglish.audioplayer.util.YLAudioPlayerUtilsNew
import com.vallenix.android.zebraenglish.audioplayer.util.ZBYLPlayerAudioPlayHelper
import com.vallenix.android.zebraenglish.media.play.MediaPlayService
import com.vallenix.android.zebraenglish.videoplayer.video.ExoPlayerView
import com.vallenix.android.zenglish.mediaplayer.ZenglishPlayerView
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.config.ConfigServiceApi

import java.lang.ref.WeakReference

import unnamed.ActivityBase
import unnamed.ActivityLauncher
import unnamed.AppContextUtils
import unnamed.AudioFileNamer
import unnamed.AudioListConcatenatingPlayer
import unnamed.AudioListPlayer
import unnamed.AudioPlayerApi
import unnamed.CacheMusicExoPlayer
import unnamed.DownloadMethodMarker
import unnamed.AudioPlayer
import unnamed.ExoConcatenatingPlayer
import unnamed.MusicPlayer
import unnamed.ProgressTimer
import unnamed.ReadPoemExoPlayer
import unnamed.TickingPlayer
import unnamed.StringResolver
import unnamed.TimerTickCallback
import com.vallenix.android.zebraenglish.audioplayer.util.IYLAudioPlayerUtils

@Route(path = "/ZebraMediaService/ZebraMediaService")
class ZebraMediaServiceImpl : ZebraMediaService {

    /**
     * The companion is shared by all instances of the class, and its thread is created and started
     * only on first access.
     */
    companion object {
        private val concatenatingThread: HandlerThread by lazy {
            HandlerThread("exo_concatenating_player").apply { start() }
        }
    }

    /**
     * Wraps a new ExoPlayerView and applies keepSoundPlay before returning it as the
     * ZenglishPlayerView interface.
     */
    override fun newExoPlayerView(context: Context, keepSoundPlay: Boolean): ZenglishPlayerView {
        val playerView = ExoPlayerView(context)
        playerView.setKeepPlaying(keepSoundPlay)
        return playerView
    }

    /**
     * ARouter calls this when it creates the provider, and nothing needs setting up because every
     * player is built on demand.
     */
    override fun init(context: Context?) {}

    override fun createCacheMusicExoPlayer(): MusicPlayer = CacheMusicExoPlayer()

    override fun createMusicExoPlayer(): MusicPlayer = MusicExoPlayer()

    override fun createAudioListPlayer(): ActivityLauncher = AudioListPlayer()

    override fun createReadPoemMusicExoPlayer(): TickingPlayer = ReadPoemExoPlayer()

    /**
     * The switch is read on every call and defaults to false, so without remote config this
     * returns the Exo-based concatenating player.
     */
    override fun createAudioListConcatenatingPlayer(): AudioListConcatenatingPlayer {
        val useYlPlayer = ConfigServiceApi.switchManager.getBoolean("enable.audioListConcatenatingPlayer.useYlPlayer_7.42.0", false)
        return if (useYlPlayer) {
            AudioListConcatenatingYLPlayer()
        } else {
            val player = ExoConcatenatingPlayer()
            val context = AppContextUtils.getAppContext()
            val dataSourceFactory = DefaultDataSourceFactory(context, "zebra_multi_audio_exo_player")
            ProgressiveMediaSource.Factory(dataSourceFactory)
            // Reading the property here makes the lazy HandlerThread get created and started the
            // first time this branch runs, and later reads reuse that same thread.
            concatenatingThread
            player
        }
    }

    override fun createExoAudioListPlayer(): AudioPlayer = ExoAudioListPlayerImpl()

    override val audioFileHelper: StringResolver
        get() = AudioFileNamer.instance

    override val mediaPlayServiceCls: Class<*>
        get() = MediaPlayService::class.java

    /**
     * Evaluated once, on first access, and then cached. If the switch is missing, the default true
     * selects YLAudioPlayerUtilsNew, and later changes to the switch are not seen by this
     * instance.
     */
    override val audioPlayerUtils: AudioPlayerApi by lazy {
        val ylAudioPlayerUtilsNew = ConfigServiceApi.switchManager.getBoolean("enable.ylAudioPlayerUtils.useNew_7.40.0", true)
        if (ylAudioPlayerUtilsNew) {
            YLAudioPlayerUtilsNew
        } else AudioPlayerUtils
    }
    /**
     * Read once and cached, and defaults to false when the switch is absent.
     */
    override val isEnableSubtitleAutoTextSizeOptimize: Boolean by lazy {
        ConfigServiceApi.switchManager.getBoolean(
            "enable.subtitle.autoTextSizeOptimize_7.4.0",
            false
        )
    }

    @DownloadMethodMarker
    override fun createZBAudioPlayerHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper {
        // Only forwards, so this and createZBYLAudioPlayHelper build the same helper type for the
        // same arguments.
        return createZBYLAudioPlayHelper(activity, delegate, enableTimer)
    }

    /**
     * Unlike audioPlayerUtils, this returns YLAudioPlayerUtils every time, with no switch check.
     */
    override val ylAudioPlayerUtils: IYLAudioPlayerUtils
        get() = YLAudioPlayerUtils

    override fun createMediaAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper {
        // Checked on every call with a default of false, so without config the
        // MediaServiceAudioPlayHelper branch is taken.
        val useYlAudioPlayHelper = ConfigServiceApi.switchManager.getBoolean(
            "enable.ylPlayer.replaceMediaAudioPlayHelper_7.42.0",
            false
        )
        return if (useYlAudioPlayHelper) {
            // The toast appears only in the YL branch, and only when the device reports that it is
            // not online.
            if (!DeviceUtils.getInstance().networkInfo.isOnline()) {
                ZToast.showWithDefaults("使用YLPlayer替换MediaAudioPlayHelper播放音频")
            }
            ActivityAudioPlayHelper(activity as? YtkActivity, delegate, enableTimer)
        } else {
            MediaServiceAudioPlayHelper(activity as? YtkActivity, delegate, enableTimer)
        }
    }

    override fun createZBMediaAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper {
        // Follows the same pattern as createMediaAudioPlayHelper, but the default here is true, so
        // without config the ZBYL helper is returned.
        val useYlAudioPlayHelper = ConfigServiceApi.switchManager.getBoolean(
            "enable.ylPlayer.replaceZBMediaAudioPlayHelper_7.42.0",
            true
        )
        return if (useYlAudioPlayHelper) {
            if (!DeviceUtils.getInstance().networkInfo.isOnline()) {
                ZToast.showWithDefaults("使用YLPlayer替换ZBMediaAudioPlayHelper播放音频")
            }
            ZBYLPlayerAudioPlayHelper(activity as? YtkActivity, delegate, enableTimer)
        } else {
            val ytkActivity = activity as? YtkActivity
            // The old-path helper is assembled field by field. The completion listener is built
            // around this helper, and the activity is held through a WeakReference, so the helper
            // does not keep the activity from being garbage collected.
            val helper = MediaPlayerServiceAudioHelper()
            helper.completionListener = MediaPlayerListener(helper)
            helper.activityRef = WeakReference(ytkActivity)
            helper.listener = delegate
            // The progress timer is only attached for callbacks that can receive timer ticks
            if (enableTimer && delegate is AudioPlayHelper.PlaybackProgressCallback) {
                // The timer is created before its callback is attached, and that callback is given
                // the helper rather than the delegate.
                val timer = ProgressTimer(350L)
                helper.timer = timer
                timer.callback = TimerTickCallback(helper)
            }
            helper
        }
    }

    override fun createZBYLAudioPlayHelperInternal(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper {
        // Builds ActivityAudioPlayHelper directly, the same class that createMediaAudioPlayHelper
        // returns when its switch is on, but without any switch or network check.
        return ActivityAudioPlayHelper(activity as? YtkActivity, delegate, enableTimer)
    }

    override fun createZBYLAudioPlayHelper(
        activity: ActivityBase?,
        delegate: AudioPlayHelper.PlaybackCallback?,
        enableTimer: Boolean
    ): AudioPlayHelper {
        // Builds ZBYLPlayerAudioPlayHelper unconditionally. createZBMediaAudioPlayHelper returns
        // this same type whenever its switch is on, which is its default.
        return ZBYLPlayerAudioPlayHelper(activity as? YtkActivity, delegate, enableTimer)
    }
}
