/*
 * Plays audio through YL players and tracks each one by a generated audio ID. play checks the
 * source and returns the ID at once. On the main dispatcher it then builds a player, attaches a
 * state observer with a timeout task, starts playback and records the player in audioInfos. pause,
 * resume and stop find the player there by ID, so they do nothing for an ID that has not been
 * stored yet.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zensazo.android.common.data.BaseData
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppContextUtils
import unnamed.AudioPlayerApi
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import unnamed.TimeoutTask
import unnamed.LogFactory
import unnamed.BizTag

/**
 * only use yl player
 */
/**
 * The business tag the YL audio player logs under.
 */
private object YLAudioPlayerTag : BizTag {
    override val tag: String = "YLAudioPlayerUtilsNew"
}

object YLAudioPlayerUtilsNew :AudioPlayerApi{
    @JvmStatic
    fun getLogger() = LogFactory.createBizTree(YLAudioPlayerTag)
    @JvmField
    val audioInfos = linkedMapOf<String,AudioInfo>()
    private fun findPlayer(audioId: String) = audioInfos[audioId]?.player

    /**
     * Runs on the caller's thread, unlike stop, and logs even when no player is found.
     */
    override fun pause(audioId:String) {
        findPlayer(audioId)?.pause()
        getLogger().info("pause: $audioId")
    }

    override fun resume(audioId:String){
        findPlayer(audioId)?.resume()
        getLogger().info("resume: $audioId")
    }


    override fun play(
        source: String,
        useHashId: Boolean,
        isLoop: Boolean,
        invokeEndWhenUseStop: Boolean,
        callbackKey:String,
        from:String,
        onEnd: (playerSource: String, audioId: String) -> Unit,
        onError: (isPlayIdBlank:Int, from:String) -> Unit,
        timeOutErrorThresholdInMs: Long
    ):String {
        getLogger().info("play $source , isLoop $isLoop")
        val path = if (source.contains("rawresource")) {
            source.replace("rawresource","resource")
        } else if (source.contains("assets")) {
            source.replace("assets", "asset://")
        } else {
            source
        }
        // Asset, resource and http(s) sources pass unchecked; any other path must name an existing
        // file, else an empty ID is returned and nothing plays.
        if (path.isBlank() || (!path.contains("assets") && !path.contains("asset://") && !path.contains("resource") && !URLUtil.isHttpUrl(path) && !URLUtil.isHttpsUrl(path) && !File(path).exists())) {
            getLogger().error("pathIsIllegal $path")
            return ""
        }
        val preStr = "${path.hashCode()}"
        // With useHashId the same path always gives the same ID, so a replay replaces that player;
        // otherwise the current millis are appended to keep IDs distinct.
        val audioID = if(useHashId) preStr else preStr + System.currentTimeMillis()
        getLogger().info("getAudioID: $audioID")
        // Dispatchers.Main.immediate runs inline when play is called on the main thread, so the
        // player is stored before the ID returns; from other threads it runs later.
        GlobalScope.launch(Dispatchers.Main.immediate){
            if(!DeviceUtils.getInstance().networkState.isOnline()){
                ZToast.showWithDefaults("使用YLPlayer播放音频")
            }

            // A cached player is released, so the new player's state listener takes this call's callbacks.
            findPlayer(audioID)?.release()
            val player: ZBYLPlayer = MediaPlayerServiceApi
                .createZBYLPlayerBuilder()
                .apply {
                    val options = YLPlayerOptions()
                    options.useAudioEngine = false
                    options.hardwareDecodeAVC = true
                    options.usePrepared = false
                    setOptions(options)
                }
                .build(AppContextUtils.getAppContext())
                .also { newPlayer ->
                    val handler = Handler(Looper.getMainLooper())
                    // The timeout task and the observer share one main-thread handler.
                    val timeoutTask = TimeoutTask(onError,timeOutErrorThresholdInMs,handler)
                    newPlayer.addStateListener(YLAudioStateObserver(audioID,path,invokeEndWhenUseStop,onEnd,handler,newPlayer,timeOutErrorThresholdInMs,timeoutTask))
                }
            player.setDataSource(path)
            player.setRepeat(isLoop)
            ZBPlayerApi.PlayerUtils.prepareAndStart(player)
            // The entry is written after prepareAndStart, under the ID the observer holds.
            audioInfos[audioID] = AudioInfo(player,callbackKey,audioID)
        }
        return audioID
    }

    /**
     * Uses the main dispatcher, the same thread that play uses to store players.
     */
    override fun stop(audioId: String) {
        GlobalScope.launch(Dispatchers.Main.immediate){
            findPlayer(audioId)?.stop()
            getLogger().info("safeStop: $audioId")
        }
    }

    /**
     * tag holds play's callbackKey.
     */
    data class AudioInfo(val player: ZBYLPlayer, val tag:String, val audioId:String):BaseData()
}
