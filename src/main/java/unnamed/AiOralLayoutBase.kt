package unnamed

/**
 * A room layer that follows the replay: it pauses and resumes with it and plays at its speed.
 */
interface AiOralLayoutBase {
    fun onReplaySpeedChanged(speed: Float)

    fun pause()

    fun resume()
}
