package unnamed

/**
 * Keeps Frog's app-state listener alive: the observable holds it only weakly.
 */
object AppStateHolder {
    @JvmField
    var listener: FrogAppStateListener? = null
}
