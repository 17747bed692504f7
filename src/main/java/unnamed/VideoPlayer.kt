package unnamed

/**
 * A video player as the screens hold it; the feature video player's controller is one.
 */
interface VideoPlayer {
    fun isBuffering(): Boolean

    /** Prepares the video and starts it; restartIfStop plays a stopped video again from its start. */
    fun start(restartIfStop: Boolean)

    fun isPlaying(): Boolean

    fun isReady(): Boolean

    fun unmute(broadcast: Boolean)

    fun startOrResume(restartIfStop: Boolean)

    fun pause()

    fun resume()

    fun stop()

    fun seekTo(pos: Long)
}
