/*
 * Plays short audio files through MediaPlayerEngine and runs an optional completion callback for
 * each play on the main thread. Each playAudio call registers the shared engine callback, starts
 * the sound at speed 1.0 and stores the caller's callback under the id it returns. When the engine
 * reports onBellEnd for an id, the lookup and the call are posted to the main looper. release
 * empties the map, unregisters the engine callback and drops pending posts.
 */
package com.vallenix.zebra.live.module.ringplayer

import android.os.Handler
import android.os.Looper
import com.vallenix.zebra.live.engine.player.DefaultMediaPlayerEngineCallback
import com.vallenix.zebra.live.engine.player.MediaPlayerEngine
import com.vallenix.zebra.live.engine.player.MediaPlayerEngineCallbackAgent
import java.util.concurrent.ConcurrentHashMap

class RingPlayer {
    companion object {
        private const val DEFAULT_PLAY_SPEED = 1.0
    }

    internal var handler: Handler = Handler(Looper.getMainLooper())

    var callBackMap = ConcurrentHashMap<Int, RingPlayCompletionCallBack>()
    private val enginePlayCompletionCallBack = object : DefaultMediaPlayerEngineCallback() {
        override fun onBellEnd(id: Int) {
            // The map lookup runs inside the posted block, so a callback removed before the block
            // runs is not called.
            handler.post {
                val callBack = callBackMap[id]
                callBack?.onCompletion()
            }
        }
    }

    @JvmOverloads
    fun playAudio(filePath: String, callBack: RingPlayCompletionCallBack? = null): Int {
        ensureCallbackAvailable()

        val bellId = playAudio(filePath, DEFAULT_PLAY_SPEED)
        // Without a callback nothing is stored, but the id is still returned and its end event
        // finds no entry.
        callBack?.let { callBackMap.put(bellId, it) }

        return bellId
    }

    private fun playAudio(filePath: String, speed: Double): Int {
        return MediaPlayerEngine.ringBell(filePath, speed)
    }

    private fun ensureCallbackAvailable() {
        MediaPlayerEngineCallbackAgent.getInstance().registerCallback(enginePlayCompletionCallBack)
    }

    /**
     * 必须在播放器彻底不用时调用
     */
    fun release() {
        callBackMap.clear()
        MediaPlayerEngineCallbackAgent.getInstance().unregisterCallback(enginePlayCompletionCallBack)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only drops the callback for this id; the sound itself is not stopped here.
     */
    fun removeCallBack(bellId: Int) {
        this.callBackMap.remove(bellId)
    }

    fun removeCallBacks() {
        callBackMap.clear()
    }
}
