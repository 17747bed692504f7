package com.vallenix.android.zebraenglish.audioplayer.util

import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zensazo.android.common.data.BaseData
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import java.io.File
import unnamed.AppContextUtils
import unnamed.BizTag
import unnamed.LogFactory
import unnamed.Tickable
import unnamed.TimeoutTask

private object YLAudioPlayerUtilsTag : BizTag {
    override val tag: String = "YLAudioPlayerUtils"
}

/**
 * Plays audio by path on the YL player, one player a path (its id is the path's hash), and ticks
 * the position to the caller while it plays. pause, resume, stop and getPosition take the path.
 */
object YLAudioPlayerUtils : IYLAudioPlayerUtils {
    @JvmStatic
    fun getLogger() = LogFactory.createBizTree(YLAudioPlayerUtilsTag)

    @JvmField
    val audioInfos = linkedMapOf<String, AudioInfo>()

    /** The tick job of each playing audio, by id; the state observer drops it when the audio ends. */
    @JvmField
    val playingAudios = linkedMapOf<String, Tickable>()

    private fun idOf(path: String) = path.hashCode().toString()

    private fun findPlayer(path: String) = audioInfos[idOf(path)]?.player

    /**
     * autoPlay starts once prepared; duration is the buffering time after which onError hears
     * of a stall (0 or less: never); cache is the engine's own and changes nothing here.
     */
    override fun play(
        path: String, autoPlay: Boolean, looping: Boolean, cache: Boolean,
        tag: String, tag2: String,
        onCompletion: (tag1: String, tag2: String) -> Unit,
        onError: (what: Int, extra: String) -> Unit,
        duration: Long,
        startTime: Long,
        interval: Long,
        onTick: (current: Long, tag1: String, tag2: String) -> Unit
    ): String {
        getLogger().info("play $path , looping $looping")
        if (path.isBlank() || (!path.startsWith("asset") && !path.startsWith("resource") && !URLUtil.isHttpUrl(path) && !URLUtil.isHttpsUrl(path) && !File(path).exists())) {
            getLogger().error("pathIsIllegal $path")
            return ""
        }
        val audioId = idOf(path)
        findPlayer(path)?.release()
        val player = MediaPlayerServiceApi.createZBYLPlayerBuilder()
            .apply { setOptions(YLPlayerOptions().apply { useAudioEngine = false }) }
            .build(AppContextUtils.getAppContext())
            .also { newPlayer ->
                val handler = Handler(Looper.getMainLooper())
                val timeoutTask = TimeoutTask(onError, duration, handler)
                newPlayer.addStateObserver(YLAudioProgressStateObserver(audioId, path, onTick, false, onCompletion, handler, newPlayer, duration, timeoutTask))
            }
        audioInfos[audioId] = AudioInfo(player, tag, audioId)
        playingAudios[audioId] = player.postDelayed(interval) { onTick(it, tag, tag2) }
        player.setDataSource(path)
        player.setRepeat(looping)
        if (startTime > 0) player.seekTo(startTime)
        if (autoPlay) ZBPlayerApi.PlayerUtils.prepareAndStart(player) else player.prepare(false)
        return audioId
    }

    override fun stop(path: String) {
        findPlayer(path)?.stop()
    }

    override fun pause(path: String) {
        findPlayer(path)?.pause()
    }

    override fun resume(path: String) {
        findPlayer(path)?.resume()
    }

    override fun getPosition(path: String): Long = findPlayer(path)?.currentPosition ?: 0L

    override fun release() {
        audioInfos.values.forEach { it.player.release() }
        audioInfos.clear()
        playingAudios.clear()
    }

    data class AudioInfo(val player: ZBYLPlayer, val tag: String, val audioId: String) : BaseData()
}
