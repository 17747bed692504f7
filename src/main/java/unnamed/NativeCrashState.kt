package unnamed

/**
 * Whether native crash monitoring was set up in this process; read and set under this class's lock.
 */
object NativeCrashState {
    @JvmField
    var initialized = false
}
