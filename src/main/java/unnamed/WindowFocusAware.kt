package unnamed

/** A screen that acts when its window gains or loses the focus. */
interface WindowFocusAware {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
