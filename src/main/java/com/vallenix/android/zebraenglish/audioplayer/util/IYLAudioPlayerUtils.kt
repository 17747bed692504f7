/*
 * Declares an audio player contract keyed by path; its play also takes a start time, a tick
 * interval and a tick callback, and the contract adds position lookup and release.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

interface IYLAudioPlayerUtils {

    /**
     * onTick receives the current value along with tag and tag2; startTime defaults to 0L and
     * interval to 200L.
     */
    fun play(
        path: String, autoPlay: Boolean = false, looping: Boolean = false, cache: Boolean = true,
        tag: String = "", tag2: String = "",
        onCompletion: (tag1: String, tag2: String) -> Unit = { _, _ -> },
        onError: (what: Int, extra: String) -> Unit = { _, _ -> },
        duration: Long = -1L,
        startTime: Long = 0L,
        interval: Long = 200L,
        onTick: (current: Long, tag1: String, tag2: String) -> Unit = { _, _, _ -> }
    ): String

    fun stop(path: String)
    fun pause(path: String)
    fun resume(path: String)
    fun getPosition(path: String): Long
    fun release()
}
