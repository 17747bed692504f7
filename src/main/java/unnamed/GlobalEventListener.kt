package unnamed

/**
 * Hears the feature video player's screen-wide events: its back button.
 */
interface GlobalEventListener {
    fun onBackClick() {}
}
