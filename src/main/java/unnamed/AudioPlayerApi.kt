package unnamed

/**
 * Plays audio by path and addresses each playback by the id that play returns.
 */
interface AudioPlayerApi {
    /**
     * Returns the id of the playback, or "" when the path is neither an asset, a raw resource, an
     * http(s) url nor an existing file.
     */
    fun play(
        path: String,
        uniqueId: Boolean,
        isLoop: Boolean,
        invokeEndWhenUseStop: Boolean,
        callbackKey: String,
        from: String,
        onEnd: (String, String) -> Unit,
        onError: (Int, String) -> Unit,
        timeOutErrorThresholdInMs: Long,
    ): String

    fun pause(audioId: String)

    fun resume(audioId: String)

    fun stop(audioId: String)
}
