/*
 * Declares an audio player contract: play starts audio for a path, and pause, stop and resume then
 * take that same path.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

interface IAudioPlayerUtils {

    /**
     * Every argument except path has a default, and duration defaults to -1L.
     */
    fun play(
        path: String, autoPlay: Boolean = false, looping: Boolean = false, cache: Boolean = true,
        tag: String = "", tag2: String = "",
        onCompletion: (tag1: String, tag2: String) -> Unit = { _, _ -> },
        onError: (what: Int, extra: String) -> Unit = { _, _ -> },
        duration: Long = -1L,
    ): String

    fun pause(path: String)

    fun stop(path: String)

    fun resume(path: String)
}
