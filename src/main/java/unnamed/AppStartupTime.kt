package unnamed

/** Wall-clock time (ms) at which the Application began to attach, set once per process. */
object AppStartupTime {
    @JvmStatic
    @Volatile
    var startTimeMillis: Long = 0L
}
