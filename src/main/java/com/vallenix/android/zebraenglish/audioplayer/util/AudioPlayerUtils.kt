/*
 * Plays audio paths with one player per audio id and keeps them in a shared insertion-ordered map,
 * where pause, resume and stop look them up. play checks the path, derives the id and returns it
 * at once. Building, configuring and storing the player happen in a coroutine on the main
 * dispatcher. A player is built only for an id not yet in the map, and its state observer gets the
 * end callback, the path, the optional monitor and a timeout task tied to the error callback.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil

import com.vallenix.android.zebraenglish.monitor.api.ZebraMonitorApi
import com.zensazo.android.common.data.BaseData
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.exo.IZBExoPlayer

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AppContextHolder
import unnamed.AudioPlayerApi
import unnamed.AudioTagProvider
import unnamed.LogFactory
import unnamed.TimeoutTask

object AudioPlayerUtils : AudioPlayerApi {

    /**
     * The tag holds the caller's callbackKey from the latest play call for this id.
     */
    data class AudioInfo(val player: IZBExoPlayer, val tag: String, val audioId: String) : BaseData()

    /**
     * Keyed by audio id and filled only by play's coroutine; nothing in this object removes
     * entries, and stop leaves them in place.
     */
    @JvmField
    val audioInfos = linkedMapOf<String, AudioInfo>()

    /**
     * A new logger tree is built on every read.
     */
    @JvmStatic
    val logger
        get() = LogFactory.createBizTree(AudioTagProvider())

    /**
     * Returns null for an unknown id, which includes an id whose play coroutine has not run yet.
     */
    private fun findPlayer(audioId: String): IZBExoPlayer? {
        val findPlayer = audioInfos[audioId]?.player
        logger.debug("path player: $findPlayer")
        return findPlayer
    }

    override fun pause(audioId: String) {
        findPlayer(audioId)?.pause()
        logger.info("pause: $audioId")
    }

    override fun resume(audioId: String) {
        findPlayer(audioId)?.resume()
        logger.info("resume: $audioId")
    }

    override fun play(
        path: String,
        uniqueId: Boolean,
        isLoop: Boolean,
        invokeEndWhenUseStop: Boolean,
        callbackKey: String,
        from: String,
        onEnd: (String, String) -> Unit,
        onError: (Int, String) -> Unit,
        timeOutErrorThresholdInMs: Long
    ): String {
        logger.info("play $path , isLoop $isLoop")
        // A path is rejected when it is empty, or when it has no assets or rawresource prefix, is
        // not an http or https URL and names no existing file. For example, a missing local file
        // gives the empty string, and no coroutine is launched.
        if (path.isNullOrEmpty()
            ||
            (
                (
                    (
                        (
                            (
                                (
                                    (
                                        false == path.startsWith("assets")
                                            &&
                                            !path.startsWith("rawresource")
                                        )
                                        && !URLUtil.isHttpUrl(
                                            path
                                        )
                                    )
                                    && !URLUtil.isHttpsUrl(
                                        path
                                    )
                                )
                                &&
                                !File(path)
                                    .exists()
                            )
                    )
            )
            )
            )
        {
            logger.debug("pathIsIllegal $path")
            return ""
        }
        // With uniqueId, every call with the same path gets the same id and reuses its stored
        // player. Otherwise the current epoch milliseconds are appended, so each call gets a new
        // id and a new player.
        var audioId = path.hashCode().toString()
        if (!uniqueId) {
            audioId = "${audioId}${System.currentTimeMillis()}"
        }
        // Main.immediate runs the body in place when play is called on the main thread, and the
        // body never suspends. In that case the map entry exists before the id is returned. From
        // other threads the body is posted.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            var path = path
            if (path.startsWith("assets")) {
                path = "asset://$path"
            }
            val monitor = if (from == "cocos") {
                ZebraMonitorApi.createAudioMonitor(msg = "AudioPlayerUtils", report = false)
            } else null
            monitor?.onMessage(path)
            // The observer is attached only when the player is created. A reused player therefore
            // keeps the onEnd, monitor, path and timeout given by the first call for this id.
            val audioInfo = audioInfos[audioId]?.player ?: run {
                val builder = MediaPlayerServiceApi.createZBExoPlayerBuilder()
                val build = builder.createExoPlayer(AppContextHolder.getAppContext())
                val handler = Handler(Looper.getMainLooper())
                val timeoutTask = TimeoutTask(onError, timeOutErrorThresholdInMs, handler)
                val stateObserver =
                    AudioPlayStateObserver(
                        audioId,
                        invokeEndWhenUseStop,
                        onEnd,
                        handler,
                        path,
                        monitor,
                        build,
                        timeOutErrorThresholdInMs,
                        timeoutTask
                    )
                build.addStateObserver(stateObserver)
                build
            }
            audioInfo.setDataSource(path)
            audioInfo.setMuted(false)
            audioInfo.start(true)
            audioInfo.setLooping(isLoop)
            // Replaces any earlier entry, so the tag follows the latest callbackKey.
            val value = AudioInfo(audioInfo, callbackKey, audioId)
            audioInfos[audioId] = value
        }
        return audioId
    }

    override fun stop(audioId: String) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            findPlayer(audioId)?.stop()
        }
    }

}
