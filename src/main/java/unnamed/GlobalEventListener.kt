package unnamed

/**
 * Hears the feature video player's screen-wide events: its back button and the end of the video.
 */
interface GlobalEventListener {
    fun onBackClick() {}

    fun onPlayComplete() {}
}
