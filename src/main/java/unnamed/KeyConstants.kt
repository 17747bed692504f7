package unnamed

/** Names of the extras and URL parameters that the web containers read. */
object KeyConstants {
    /** Hides the container's title bar. */
    const val HIDE_NAVIGATION = "hideNavigation"
    const val KEY_HIDE_NAVIGATION = HIDE_NAVIGATION
    const val hideNavigation = HIDE_NAVIGATION
    /** Tells a full-screen course page to take no key presses of its own. */
    const val disableKey = "disableKey"
}
